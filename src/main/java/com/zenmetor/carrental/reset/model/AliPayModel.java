/*
 * Plain holder of four payment values (pay id, order info, amount and notify URL), made Parcelable
 * so it can be passed in an Intent or Bundle.
 */
package com.zenmetor.carrental.reset.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AliPayModel implements Parcelable {
    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    String payId;
    String orderInfo;
    double payAmount;
    String notifyUrl;

    public AliPayModel() {
    }

    public String getPayId() {
        return payId;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payId);
        dest.writeString(this.orderInfo);
        dest.writeDouble(this.payAmount);
        dest.writeString(this.notifyUrl);
    }

    /**
     * Reads in exactly the write order: string, string, double, string. A mismatch shifts every
     * later value.
     */
    protected AliPayModel(Parcel in) {
        this.payId = in.readString();
        this.orderInfo = in.readString();
        this.payAmount = in.readDouble();
        this.notifyUrl = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android calls it to rebuild single instances and
     * arrays.
     */
    public static final Parcelable.Creator<AliPayModel> CREATOR = new Parcelable.Creator<AliPayModel>() {
        @Override
        public AliPayModel createFromParcel(Parcel source) {
            return new AliPayModel(source);
        }

        @Override
        public AliPayModel[] newArray(int size) {
            return new AliPayModel[size];
        }
    };
}
