/*
 * Data holder for one lottery goods entry that can travel through an Android Parcel. writeToParcel
 * writes each field in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The two methods must stay in step: adding, removing or reordering
 * a field in one without the other shifts every later read.
 */
package com.valsanor.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LotteryGoodsBean implements Parcelable {

    public String price = "";
    public long totalLotteryUser;
    public String lotteryStatus = "";
    public String pic = "";
    public String skuid = "";
    public String commodityName = "";
    public List<String> ownLotteryCode;


    /**
     * The only constructor takes a Parcel, so instances outside subclasses come from CREATOR. The
     * empty-string defaults are overwritten here, and readString returns null where a null was
     * written.
     */
    protected LotteryGoodsBean(Parcel in) {
        price = in.readString();
        totalLotteryUser = in.readLong();
        lotteryStatus = in.readString();
        pic = in.readString();
        skuid = in.readString();
        commodityName = in.readString();
        // Reads the list written by writeStringList; the result is a new ArrayList, or null if a
        // null list was written.
        ownLotteryCode = in.createStringArrayList();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild this type from a Parcel.
     */
    public static final Creator<LotteryGoodsBean> CREATOR = new Creator<LotteryGoodsBean>() {
        @Override
        public LotteryGoodsBean createFromParcel(Parcel in) {
            return new LotteryGoodsBean(in);
        }

        @Override
        public LotteryGoodsBean[] newArray(int size) {
            return new LotteryGoodsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order price, totalLotteryUser, lotteryStatus, pic, skuid, commodityName,
        // ownLotteryCode mirrors the constructor's read order.
        dest.writeString(price);
        dest.writeLong(totalLotteryUser);
        dest.writeString(lotteryStatus);
        dest.writeString(pic);
        dest.writeString(skuid);
        dest.writeString(commodityName);
        dest.writeStringList(ownLotteryCode);
    }
}
