/*
 * Holds an address with its coordinates, a city code and name, and an order time. It implements
 * Parcelable so the object can travel in an Intent or Bundle, and CREATOR rebuilds each copy
 * through the Parcel constructor.
 */
package com.zenmetor.carrental.reset.request;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * An order's place and time; it also carries a picked address back from the address search.
 */
@Getter
@Setter
public class PostDeliveryOrderRequest implements Parcelable {
    private String addr;
    private double lat;
    private double lng;
    private String cityCode;
    private String city;
    private String orderTime;// 派单时间 yyyy-MM-dd HH:mm:ss

    public PostDeliveryOrderRequest() {
    }

    /**
     * Reads addr, lat, lng, cityCode, city and orderTime in the exact order writeToParcel writes
     * them; a new field must go to the same position in both methods.
     */
    protected PostDeliveryOrderRequest(Parcel in) {
        this.addr = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.cityCode = in.readString();
        this.city = in.readString();
        this.orderTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addr);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.cityCode);
        dest.writeString(this.city);
        dest.writeString(this.orderTime);
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels the object.
     */
    public static final Parcelable.Creator<PostDeliveryOrderRequest> CREATOR = new Parcelable.Creator<PostDeliveryOrderRequest>() {
        @Override
        public PostDeliveryOrderRequest createFromParcel(Parcel source) {
            return new PostDeliveryOrderRequest(source);
        }

        @Override
        public PostDeliveryOrderRequest[] newArray(int size) {
            return new PostDeliveryOrderRequest[size];
        }
    };
}
