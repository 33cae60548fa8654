/*
 * Order detail response: data holds the order number, the driver's name, phone, portrait and
 * gender, a time string, an amount and a deduction, an address, two coordinate pairs, and the
 * vehicle brand and plate. Both the model and DataBean are Parcelable. The outer writer stores the
 * inherited success, code and msg and then the nested DataBean, which writes its seventeen fields
 * in a fixed order. Any change to DataBean's fields must be made to its writer and reader
 * together.
 */
package com.zenmetor.carrental.reset.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailModel extends CommonModel implements Parcelable {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        /**
         * Order number as a long, unlike the string order number in DisPatchingOrderModel.
         */
        private long orderNo;
        private String driverName;
        private String driverPhone;
        private String driverPortrait;
        /**
         * Gender is kept twice, as an int code and as a separate text; the two are set
         * independently and nothing here keeps them consistent.
         */
        private int driverGender;
        private String driverGenderTxt;
        private String time;
        private double amount;
        private String addr;
        /**
         * Two coordinate pairs, the driver's and lng/lat; both are parcelled longitude first, then
         * latitude.
         */
        private double driverLng;
        private double driverLat;
        private double lng;
        private double lat;
        /**
         * The brand is held as a name and a separate value string, parcelled in that order.
         */
        private String rentalBrandName;
        private String rentalBrandValue;
        private String plateNumber;
        /**
         * deductAmt is written last; any field appended after it must also be read after it.
         */
        private double deductAmt;

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setDeductAmt(double deductAmt) {
            this.deductAmt = deductAmt;
        }

        public void setDriverGender(int driverGender) {
            this.driverGender = driverGender;
        }

        public void setDriverGenderTxt(String driverGenderTxt) {
            this.driverGenderTxt = driverGenderTxt;
        }

        public void setDriverLat(double driverLat) {
            this.driverLat = driverLat;
        }

        public void setDriverLng(double driverLng) {
            this.driverLng = driverLng;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public void setDriverPortrait(String driverPortrait) {
            this.driverPortrait = driverPortrait;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setRentalBrandName(String rentalBrandName) {
            this.rentalBrandName = rentalBrandName;
        }

        public void setRentalBrandValue(String rentalBrandValue) {
            this.rentalBrandValue = rentalBrandValue;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public long getOrderNo() {
            return orderNo;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getDriverPortrait() {
            return driverPortrait;
        }

        public int getDriverGender() {
            return driverGender;
        }

        public String getDriverGenderTxt() {
            return driverGenderTxt;
        }

        public String getTime() {
            return time;
        }

        public double getAmount() {
            return amount;
        }

        public String getAddr() {
            return addr;
        }

        public double getDriverLng() {
            return driverLng;
        }

        public double getDriverLat() {
            return driverLat;
        }

        public double getLng() {
            return lng;
        }

        public double getLat() {
            return lat;
        }

        public String getRentalBrandName() {
            return rentalBrandName;
        }

        public String getRentalBrandValue() {
            return rentalBrandValue;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public double getDeductAmt() {
            return deductAmt;
        }

        public DataBean() {
        }

        /**
         * Parcel values carry no field names, so the reader must use this exact order and these
         * types. Swapping driverLng and driverLat here alone would silently swap the driver's
         * coordinates after unparcelling, and a type mismatch such as long against int would shift
         * every later value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.orderNo);
            dest.writeString(this.driverName);
            dest.writeString(this.driverPhone);
            dest.writeString(this.driverPortrait);
            dest.writeInt(this.driverGender);
            dest.writeString(this.driverGenderTxt);
            dest.writeString(this.time);
            dest.writeDouble(this.amount);
            dest.writeString(this.addr);
            dest.writeDouble(this.driverLng);
            dest.writeDouble(this.driverLat);
            dest.writeDouble(this.lng);
            dest.writeDouble(this.lat);
            dest.writeString(this.rentalBrandName);
            dest.writeString(this.rentalBrandValue);
            dest.writeString(this.plateNumber);
            dest.writeDouble(this.deductAmt);
        }

        /**
         * Mirror of writeToParcel, read field by field in the same order; the CREATOR below calls
         * it to rebuild each instance.
         */
        protected DataBean(Parcel in) {
            this.orderNo = in.readLong();
            this.driverName = in.readString();
            this.driverPhone = in.readString();
            this.driverPortrait = in.readString();
            this.driverGender = in.readInt();
            this.driverGenderTxt = in.readString();
            this.time = in.readString();
            this.amount = in.readDouble();
            this.addr = in.readString();
            this.driverLng = in.readDouble();
            this.driverLat = in.readDouble();
            this.lng = in.readDouble();
            this.lat = in.readDouble();
            this.rentalBrandName = in.readString();
            this.rentalBrandValue = in.readString();
            this.plateNumber = in.readString();
            this.deductAmt = in.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android's parcel reading looks up this static field by name, so it must stay public
         * static final and be named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * Public no-arg constructor, kept beside the protected Parcel one so the model can be created
     * without a parcel.
     */
    public OrderDetailModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * success goes as a single byte, 1 or 0, followed by code, msg and the nested DataBean, which
     * may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.msg);
        dest.writeParcelable(this.data, flags);
    }

    protected OrderDetailModel(Parcel in) {
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.msg = in.readString();
        // Reads back in write order; DataBean's class loader is passed so the nested Parcelable
        // can be resolved, and a null data written out comes back as null.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Rebuilds the whole response from a parcel, inherited fields included.
     */
    public static final Parcelable.Creator<OrderDetailModel> CREATOR = new Parcelable.Creator<OrderDetailModel>() {
        @Override
        public OrderDetailModel createFromParcel(Parcel source) {
            return new OrderDetailModel(source);
        }

        @Override
        public OrderDetailModel[] newArray(int size) {
            return new OrderDetailModel[size];
        }
    };
}
