/*
 * Immutable Parcelable pair of a photo id string and a Position, both possibly null, that can also
 * be written into an org.json object under "repost". The parcel form is the string followed by the
 * Position parcelable, and RepostInfoCreator reads them back in that order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.Gsons;

import com.google.gson.annotations.SerializedName;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoRepostInfo implements Parcelable {
    public static final Parcelable.Creator<VideoRepostInfo> CREATOR = new RepostInfoCreator();
    @SerializedName("qPhotoId")
    private final String qPhotoId;
    @SerializedName("position")
    private final Position position;

    public static final class RepostInfoCreator implements Parcelable.Creator<VideoRepostInfo> {
        public VideoRepostInfo createFromParcel(Parcel in) {
            // Reads in writeToParcel's order and loads the Position class through the class loader
            // of VideoRepostInfo.
            return new VideoRepostInfo(in.readString(), (Position) in.readParcelable(VideoRepostInfo.class.getClassLoader()));
        }

        public VideoRepostInfo[] newArray(int size) {
            return new VideoRepostInfo[size];
        }
    }

    public final Position getPosition() {
        return this.position;
    }

    public final String getQPhotoId() {
        return this.qPhotoId;
    }

    /**
     * Adds a "repost" object to the given json and returns that same object. When qPhotoId is
     * null, org.json's put leaves the key out; position is turned into a string by Gson and
     * reparsed, and is left out when null. On JSONException the stack trace is printed and json is
     * returned, possibly without "repost".
     */
    public final JSONObject toJson(JSONObject json) {
        JSONObject repostJson = new JSONObject();
        try {
            repostJson.put("qPhotoId", this.qPhotoId);
            if (this.position != null) {
                repostJson.put("position", new JSONObject(Gsons.GSON.toJson(this.position)));
            }
            json.put("repost", repostJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public VideoRepostInfo() {
        // Mask 3 sets both bits, so the chained constructor stores null for both qPhotoId and
        // position.
        this((String) null, (Position) null, 3, (DefaultConstructorMarker) null);
    }

    public VideoRepostInfo(String qPhotoId, Position position) {
        this.qPhotoId = qPhotoId;
        this.position = position;
    }

    // each set bit of mask replaces the matching argument with null
    public VideoRepostInfo(String qPhotoId, Position position, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : qPhotoId, (mask & 2) != 0 ? null : position);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.qPhotoId);
        out.writeParcelable(this.position, flags);
    }
}
