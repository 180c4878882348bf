/*
 * Data holder for one winner entry that can travel through an Android Parcel. writeToParcel writes
 * the nine string fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Both methods must list the fields identically; a change to
 * one alone misassigns every later field.
 */
package com.valsanor.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WinnerPeopleBean implements Parcelable {

    public String wechatTouxiang = "";
    public String userId = "";
    public String nickname = "";
    public String winnerCode = "";
    public String skuid = "";
    public String commodityName = "";
    public String price = "";
    public String pic = "";
    public String qishu = "";


    /**
     * The only constructor takes a Parcel, so instances outside subclasses come from CREATOR. The
     * empty-string defaults are overwritten here, and readString returns null where a null was
     * written.
     */
    protected WinnerPeopleBean(Parcel in) {
        wechatTouxiang = in.readString();
        userId = in.readString();
        nickname = in.readString();
        winnerCode = in.readString();
        skuid = in.readString();
        commodityName = in.readString();
        price = in.readString();
        pic = in.readString();
        qishu = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild this type from a Parcel; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<WinnerPeopleBean> CREATOR = new Creator<WinnerPeopleBean>() {
        @Override
        public WinnerPeopleBean createFromParcel(Parcel in) {
            return new WinnerPeopleBean(in);
        }

        @Override
        public WinnerPeopleBean[] newArray(int size) {
            return new WinnerPeopleBean[size];
        }
    };

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order wechatTouxiang, userId, nickname, winnerCode, skuid, commodityName,
        // price, pic, qishu mirrors the constructor's read order.
        dest.writeString(wechatTouxiang);
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(winnerCode);
        dest.writeString(skuid);
        dest.writeString(commodityName);
        dest.writeString(price);
        dest.writeString(pic);
        dest.writeString(qishu);
    }
}
