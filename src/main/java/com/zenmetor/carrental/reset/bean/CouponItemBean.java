/*
 * Coupon list entry holding id, name, deduction amount, expiry text, status code and status
 * description as plain fields with setters and getters. It adds Parcelable support and a toString
 * that lists every field.
 */
package com.zenmetor.carrental.reset.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmetor.carrental.ui.base.recycler.KKBean;

public class CouponItemBean extends KKBean implements Parcelable {
    /**
     * Fields are package-private, so classes in this package can read and write them directly,
     * bypassing the accessors.
     */
    int id;//	id
    String name;//	优惠券名称
    int deduction;//	优惠金额
    String expires;//	有效期
    /**
     * status is a raw code and statusTxt its description; nothing here keeps the two consistent.
     */
    int status;//	优惠券使用状态
    String statusTxt;//	优惠券使用状态描述

    public void setDeduction(int deduction) {
        this.deduction = deduction;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    @Override
    public String toString() {
        // Built through the getters, so an overriding getter changes this output; null strings
        // print as "null".
        return "CouponItemBean(id=" + this.getId() + ", name=" + this.getName() + ", deduction=" + this.getDeduction() + ", expires=" + this.getExpires() + ", status=" + this.getStatus() + ", statusTxt=" + this.getStatusTxt() + ")";
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDeduction() {
        return deduction;
    }

    public String getExpires() {
        return expires;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, name, deduction, expires, status, statusTxt; the Parcel constructor
        // must read the same sequence.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.deduction);
        dest.writeString(this.expires);
        dest.writeInt(this.status);
        dest.writeString(this.statusTxt);
    }

    public CouponItemBean() {
    }

    /**
     * Mirrors writeToParcel field by field; reordering either side corrupts every field after the
     * change.
     */
    protected CouponItemBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.deduction = in.readInt();
        this.expires = in.readString();
        this.status = in.readInt();
        this.statusTxt = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild coupons from a Parcel, for example when passed through an
     * Intent or Bundle.
     */
    public static final Parcelable.Creator<CouponItemBean> CREATOR = new Parcelable.Creator<CouponItemBean>() {
        @Override
        public CouponItemBean createFromParcel(Parcel source) {
            return new CouponItemBean(source);
        }

        @Override
        public CouponItemBean[] newArray(int size) {
            return new CouponItemBean[size];
        }
    };
}
