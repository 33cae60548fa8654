/*
 * Holds the fields of one house listing as a mutable data object, and it is the type that
 * HouseDetailService's request emits. Each field has a hand-written getter and setter, so Lombok's
 * @Data adds only equals, hashCode and toString over all fields, plus a no-argument constructor.
 * Nothing synchronizes access, so an instance changed on one thread may not be seen consistently
 * from another.
 */
package com.qx.com2net.test;

import lombok.Data;

@Data
public class HouseDetailBean {
    /**
     * Boolean getters use the "is" prefix, matching the name Lombok and JavaBeans tools expect for
     * canEdit.
     */
    public boolean isCanEdit() {
        return canEdit;
    }

    public String getOrientation() {
        return orientation;
    }

    public double getLon() {
        return lon;
    }

    public int getWishLookNum() {
        return wishLookNum;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public String getDecorationType() {
        return decorationType;
    }

    public int getFavoritesNum() {
        return favoritesNum;
    }

    public int getParlorNum() {
        return parlorNum;
    }

    public int getBusinessTypeSubclass() {
        return businessTypeSubclass;
    }

    public String getType() {
        return type;
    }

    /**
     * singleprice is an int while totalPrice is a double, so a fractional unit price cannot be
     * held here.
     */
    public int getSingleprice() {
        return singleprice;
    }

    public int getNbhId() {
        return nbhId;
    }

    /**
     * id, houseId and nbhId are separate values, and nothing in this class links or checks them
     * against each other.
     */
    public String getId() {
        return id;
    }

    public String getDistrictName() {
        return districtName;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public int getToiletNum() {
        return toiletNum;
    }

    public String getDescription() {
        return description;
    }

    public String getPlateName() {
        return plateName;
    }

    public String getStoryHeight() {
        return storyHeight;
    }

    public String getNbhName() {
        return nbhName;
    }

    public double getTotalArea() {
        return totalArea;
    }

    public int getBedroomNum() {
        return bedroomNum;
    }

    public String getCrtDate() {
        return crtDate;
    }

    public double getLat() {
        return lat;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public int getTime() {
        return time;
    }

    public String getNote() {
        return note;
    }

    public String getFeature() {
        return feature;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Dates come in two forms: crtDate and completionTime are Strings, while onlineDate and
     * offlineDate are longs.
     */
    public long getOfflineDate() {
        return offlineDate;
    }

    public long getOnlineDate() {
        return onlineDate;
    }

    public String getHouseId() {
        return houseId;
    }

    // Declaration order drives the generated equals/hashCode/toString
    boolean canEdit;
    /**
     * Fields are package-private, so classes in com.qx.com2net.test can write them directly,
     * bypassing the setters. Until set, String fields are null, numeric fields 0 and canEdit
     * false, so a stored 0 cannot be told apart from a value never supplied.
     */
    String orientation;
    /**
     * Lombok's equals compares the double fields lon, lat, totalArea and totalPrice with
     * Double.compare, so two NaN values count as equal while 0.0 and -0.0 do not.
     */
    double lon;
    int wishLookNum;
    String completionTime;
    String decorationType;
    int favoritesNum;
    int parlorNum;
    int businessTypeSubclass;
    String type;
    int singleprice;
    int nbhId;
    String id;
    String districtName;
    int browseNum;
    int toiletNum;
    String description;
    String plateName;
    String storyHeight;
    String nbhName;
    double totalArea;
    int bedroomNum;
    String crtDate;
    double lat;
    double totalPrice;
    String source;
    String url;
    int time;
    String note;
    String feature;
    String address;
    int status;
    long offlineDate;
    long onlineDate;
    String houseId;

    /**
     * Setters store values as given, with no null, range or sign checks, so negative counts,
     * prices or coordinates are kept unchanged.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBedroomNum(int bedroomNum) {
        this.bedroomNum = bedroomNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setBusinessTypeSubclass(int businessTypeSubclass) {
        this.businessTypeSubclass = businessTypeSubclass;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public void setCrtDate(String crtDate) {
        this.crtDate = crtDate;
    }

    public void setDecorationType(String decorationType) {
        this.decorationType = decorationType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setFavoritesNum(int favoritesNum) {
        this.favoritesNum = favoritesNum;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * lat and lon are kept as raw doubles with no unit or bounds enforced by this class.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setNbhId(int nbhId) {
        this.nbhId = nbhId;
    }

    public void setNbhName(String nbhName) {
        this.nbhName = nbhName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOfflineDate(long offlineDate) {
        this.offlineDate = offlineDate;
    }

    public void setOnlineDate(long onlineDate) {
        this.onlineDate = onlineDate;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setParlorNum(int parlorNum) {
        this.parlorNum = parlorNum;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public void setSingleprice(int singleprice) {
        this.singleprice = singleprice;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoryHeight(String storyHeight) {
        this.storyHeight = storyHeight;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setToiletNum(int toiletNum) {
        this.toiletNum = toiletNum;
    }

    public void setTotalArea(double totalArea) {
        this.totalArea = totalArea;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWishLookNum(int wishLookNum) {
        this.wishLookNum = wishLookNum;
    }
}
