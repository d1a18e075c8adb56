/*
 * Passes a dialog button font through Parcels and Java serialization with no data. writeToParcel
 * writes nothing, and createFromParcel reads nothing and returns a new instance, so the two stay
 * in step.
 */
package com.velbeno.gifshow.model.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The font of a dialog button; the app hands it on whole.
 */
public class NodeFont implements Parcelable, Serializable {
    public static final Parcelable.Creator<NodeFont> CREATOR = new Parcelable.Creator<NodeFont>() {
        @Override
        public NodeFont createFromParcel(Parcel parcel) {
            return new NodeFont();
        }

        @Override
        public NodeFont[] newArray(int size) {
            return new NodeFont[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
