/*
 * Response model carrying a latitude, a longitude and an expiry string in DataBean, plus an order
 * number that fastjson leaves out when serializing. Both data and orderNo are written when the
 * object is parcelled, so the order number survives being passed between Android components.
 */
package com.zenmetor.carrental.reset.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class DisPatchingOrderModel extends CommonModel implements Parcelable{

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    private DataBean data;
    /**
     * Excluded from fastjson output only; deserialization and parcelling still handle it.
     */
    @JSONField(serialize = false)
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Nested payload: latitude and longitude as doubles and an expires value kept as text, each
     * parcelled in declaration order.
     */
    public static class DataBean implements Parcelable{
        public void setExpires(String expires) {
            this.expires = expires;
        }

        private double lat;
        private double lng;
        private String expires;

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getExpires() {
            return expires;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
            dest.writeString(this.expires);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.lat = in.readDouble();
            this.lng = in.readDouble();
            this.expires = in.readString();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes orderNo, then data; only these two fields are written, not the inherited ones.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNo);
        dest.writeParcelable(this.data, flags);
    }

    public DisPatchingOrderModel() {
    }

    protected DisPatchingOrderModel(Parcel in) {
        this.orderNo = in.readString();
        // data may be null; writeParcelable records that and readParcelable returns null. The
        // DataBean class loader lets the nested type be found when unparcelling.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DisPatchingOrderModel> CREATOR = new Parcelable.Creator<DisPatchingOrderModel>() {
        @Override
        public DisPatchingOrderModel createFromParcel(Parcel source) {
            return new DisPatchingOrderModel(source);
        }

        @Override
        public DisPatchingOrderModel[] newArray(int size) {
            return new DisPatchingOrderModel[size];
        }
    };
}
