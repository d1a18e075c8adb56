package com.velbeno.gifshow.module.mv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.entity.Music;

import ed.c_2;

import java.util.List;

public class ExtraInfo implements Parcelable {
    @c_2("music")
    public Music music;
    @c_2("replacePage")
    public String replacePage;
    @c_2("disableShortVideo")
    public boolean disableShortVideo;
    @c_2("replaceResources")
    public List<String> replaceResources;
    @c_2("replaceIcons")
    public List<String> replaceIcons;

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Any reordering here or
     * there corrupts every field after it.
     */
    public ExtraInfo(Parcel in) {
        music = in.readParcelable(Music.class.getClassLoader());
        replacePage = in.readString();
        replaceResources = in.createStringArrayList();
        replaceIcons = in.createStringArrayList();
        // The boolean travels as a byte: 1 for true, 0 for false. Any non-zero value reads back as
        // true.
        disableShortVideo = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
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
