/*
 * Lets a dialog description node pass through Parcels and Java serialization without carrying
 * data. writeToParcel writes nothing, and CREATOR builds a new empty instance without reading, so
 * every round trip yields a fresh empty node.
 */
package com.velbeno.gifshow.model.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The description node of a server-driven dialog; the app hands it on whole.
 */
public class NodeDesc implements Parcelable, Serializable {
    public static final Parcelable.Creator<NodeDesc> CREATOR = new Parcelable.Creator<NodeDesc>() {
        @Override
        public NodeDesc createFromParcel(Parcel parcel) {
            return new NodeDesc();
        }

        @Override
        public NodeDesc[] newArray(int size) {
            return new NodeDesc[size];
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
