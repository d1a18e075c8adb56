/*
 * Holds a music entity, a page string, a short-video flag and two string lists. Gson fills these
 * from the named JSON keys, and the whole object can be copied through an Android Parcel.
 */
package com.velbeno.gifshow.module.mv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.entity.Music;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtraInfo implements Parcelable {
    @SerializedName("music")
    public Music music;
    @SerializedName("replacePage")
    public String replacePage;
    @SerializedName("disableShortVideo")
    public boolean disableShortVideo;
    @SerializedName("replaceResources")
    public List<String> replaceResources;
    @SerializedName("replaceIcons")
    public List<String> replaceIcons;

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from declaration
     * order because the flag comes last. Changing either method alone misaligns every later read.
     */
    public ExtraInfo(Parcel in) {
        music = in.readParcelable(Music.class.getClassLoader());
        replacePage = in.readString();
        replaceResources = in.createStringArrayList();
        replaceIcons = in.createStringArrayList();
        // The boolean travels as a single byte, written as 1 or 0, and any nonzero byte reads back
        // as true.
        disableShortVideo = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(music, flags);
        dest.writeString(replacePage);
        dest.writeStringList(replaceResources);
        dest.writeStringList(replaceIcons);
        dest.writeByte((byte) (disableShortVideo ? 1 : 0));
    }

    /**
     * Android rebuilds instances from a Parcel through CREATOR, while newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<ExtraInfo> CREATOR = new Parcelable.Creator<ExtraInfo>() {
        @Override
        public ExtraInfo createFromParcel(Parcel in) {
            return new ExtraInfo(in);
        }

        @Override
        public ExtraInfo[] newArray(int size) {
            return new ExtraInfo[size];
        }
    };
}
