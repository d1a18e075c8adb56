/*
 * Holds one hashtag (a numeric id, its text and an optional Position), filled from JSON by Gson
 * through the annotated names. It travels between Android components as a Parcelable: the Parcel
 * constructor reads the fields in the same order writeToParcel writes them. It can also be written
 * into a caller's JSONObject as a nested "hashtag" entry.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.Gsons;

import org.json.JSONException;
import org.json.JSONObject;

public class HashtagInfo implements Parcelable, Cloneable {

    @com.google.gson.annotations.SerializedName("id")
    @com.google.gson.annotations.Expose
    public long id;

    @com.google.gson.annotations.SerializedName("tag")
    @com.google.gson.annotations.Expose
    public String tag;

    @com.google.gson.annotations.SerializedName("position")
    @com.google.gson.annotations.Expose
    public Position mPosition;

    /**
     * createFromParcel hands the Parcel to the Parcel constructor, so that constructor is the only
     * place that decides the read order.
     */
    public static final Parcelable.Creator<HashtagInfo> CREATOR = new Parcelable.Creator() {
        public HashtagInfo createFromParcel(Parcel source) {
            return new HashtagInfo(source);
        }

        public HashtagInfo[] newArray(int size) {
            return new HashtagInfo[size];
        }
    };

    public HashtagInfo() {}

    /**
     * The reads must follow writeToParcel's order of long, string, parcelable. Position's class
     * loader is passed so the nested Parcelable can be rebuilt.
     */
    public HashtagInfo(Parcel parcel) {
        id = parcel.readLong();
        tag = parcel.readString();
        mPosition = parcel.readParcelable(Position.class.getClassLoader());
    }

    @Override
    public HashtagInfo clone() {
        // This is built with the constructor rather than super.clone(). The copy shares the same
        // Position object as the original, so changes to that position show in both.
        HashtagInfo newInfo = new HashtagInfo();
        newInfo.id = id;
        newInfo.tag = tag;
        newInfo.mPosition = mPosition;
        return newInfo;
    }

    public String generateCaption() {
        // A tag of "cat" gives "#cat". A null tag gives "#null" through string concatenation.
        return "#" + tag;
    }

    public Position getPosition() {
        return mPosition;
    }

    public String getDeepLink() {
        return "";
    }

    /**
     * The given object is changed in place and then returned. If a JSONException is thrown, it is
     * printed and the object comes back without a complete "hashtag" entry.
     */
    public JSONObject toJson(JSONObject jsonObject) {
        JSONObject overlayJson = new JSONObject();
        try {
            overlayJson.put("stickerText", tag);
            overlayJson.put("deepLink", getDeepLink());
            overlayJson.put("zPosition", getZPosition());
            if (getPosition() != null) {
                // The key is left out when there is no position. The position is stored as the
                // value Gsons.GSON.toJson returns.
                overlayJson.put("position", Gsons.GSON.toJson(getPosition()));
            }
            jsonObject.put("hashtag", overlayJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public int getZPosition() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeLong(id);
        dest.writeString(tag);
        dest.writeParcelable(mPosition, flags);
    }
}
