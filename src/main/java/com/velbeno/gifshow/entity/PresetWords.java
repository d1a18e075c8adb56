/*
 * Carries two string lists that Gson fills by name, and declares itself Parcelable. Its parcel
 * form is a single int written as 1. createFromParcel reads that int, discards it and returns a
 * fresh instance whose lists are null.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PresetWords implements Parcelable {
    public static final Parcelable.Creator<PresetWords> CREATOR = new Creator();
    @SerializedName("reply")
    public List<String> reply;
    @SerializedName("verticalCategory")
    public List<String> verticalCategory;

    public static final class Creator implements Parcelable.Creator<PresetWords> {
        @Override
        public PresetWords createFromParcel(Parcel parcel) {
            // Reading the int keeps the parcel position in step with the one int that
            // writeToParcel wrote.
            parcel.readInt();
            return new PresetWords();
        }

        @Override
        public PresetWords[] newArray(int i) {
            return new PresetWords[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
