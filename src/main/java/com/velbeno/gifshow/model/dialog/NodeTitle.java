/*
 * Passes a dialog title node through Parcels and Java serialization as an empty object. Nothing is
 * written, CREATOR reads nothing back, and each unparcelled copy is a new instance with no state.
 */
package com.velbeno.gifshow.model.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The title node of a server-driven dialog; the app hands it on whole.
 */
public class NodeTitle implements Parcelable, Serializable {
    public static final Parcelable.Creator<NodeTitle> CREATOR = new Parcelable.Creator<NodeTitle>() {
        @Override
        public NodeTitle createFromParcel(Parcel parcel) {
            return new NodeTitle();
        }

        @Override
        public NodeTitle[] newArray(int size) {
            return new NodeTitle[size];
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
