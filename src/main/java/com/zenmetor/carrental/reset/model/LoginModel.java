/*
 * Login response model: data carries the user's profile fields and a token. The type is
 * Parcelable: it writes the inherited success, code and msg fields and then the profile as a
 * Serializable, so the whole response can be passed between Android components.
 */
package com.zenmetor.carrental.reset.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LoginModel extends CommonModel implements Parcelable {

    /**
     * Prints only data; DataBean has no toString of its own, so the output shows its default
     * object form.
     */
    @Override
    public String toString() {
        return "LoginModel(data=" + getData() + ")";
    }

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable rather than Parcelable, so the outer parcel stores it with writeSerializable;
     * no serialVersionUID is declared, so Java computes one from the class.
     */
    public static class DataBean implements Serializable {

        String birthDay;
        String gender;
        String mobile;
        String name;
        String standbyContact;
        String token;

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStandbyContact(String standbyContact) {
            this.standbyContact = standbyContact;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getStandbyContact() {
            return standbyContact;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getToken() {
            return token;
        }
    }

    public LoginModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // success is stored as one byte, 1 or 0; the Parcel constructor turns any non-zero byte
        // back into true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.msg);
        dest.writeSerializable(this.data);
    }

    /**
     * Reads in the write order (success byte, code, msg, then the Serializable data), which is
     * cast back to DataBean and may be null.
     */
    protected LoginModel(Parcel in) {
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.msg = in.readString();
        this.data = (DataBean) in.readSerializable();
    }

    public static final Parcelable.Creator<LoginModel> CREATOR = new Parcelable.Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel source) {
            return new LoginModel(source);
        }

        @Override
        public LoginModel[] newArray(int size) {
            return new LoginModel[size];
        }
    };

}
