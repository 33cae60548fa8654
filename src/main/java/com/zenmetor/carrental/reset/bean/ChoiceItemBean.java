/*
 * Holds one choice entry's content, code and integer type for list display and Parcelable
 * transfer. writeToParcel and the Parcel constructor must handle the fields in the same order
 * (content, code, type), so adding a field means changing both.
 */
package com.zenmetor.carrental.reset.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmetor.carrental.ui.base.recycler.KKBean;

public class ChoiceItemBean extends KKBean implements Parcelable {

    private String content;
    private String code;
    private int type;

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.code);
        dest.writeInt(this.type);
    }

    public ChoiceItemBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a mismatch would swap the two strings or
     * misalign the int.
     */
    protected ChoiceItemBean(Parcel in) {
        this.content = in.readString();
        this.code = in.readString();
        this.type = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates, leaving
     * every entry null.
     */
    public static final Parcelable.Creator<ChoiceItemBean> CREATOR = new Parcelable.Creator<ChoiceItemBean>() {
        @Override
        public ChoiceItemBean createFromParcel(Parcel source) {
            return new ChoiceItemBean(source);
        }

        @Override
        public ChoiceItemBean[] newArray(int size) {
            return new ChoiceItemBean[size];
        }
    };
}
