package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.LocationData;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper around a LocationData; getParcel returns the wrapped instance.
 */
public class LocationInfo$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<LocationInfo$$Parcelable> CREATOR = new Parcelable.Creator<LocationInfo$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public LocationInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each entry starts with an int id. An id below the tracker's size refers to an
            // instance already read, which is reused instead of being read again.
            org.parceler.a_2 tracker = new org.parceler.a_2();
            int id = parcel.readInt();
            LocationData locationInfo = null;
            if (id < tracker.a.size()) {
                boolean reserved = false;
                // The reserved marker means that instance is still being built, so reaching it
                // again is a cycle and reading stops with an exception.
                if (tracker.a.get(id) == org.parceler.a_2.b) {
                    reserved = true;
                }
                if (!reserved) {
                    locationInfo = (LocationData) tracker.a.get(id);
                } else {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
            } else {
                // A slot is reserved before building, so a reference back to this instance during
                // construction is detected as a loop.
                tracker.a.add(org.parceler.a_2.b);
                int id2 = tracker.a.size() - 1;
                LocationData info = new LocationData();
                tracker.c(id2, info);
                // Latitude, then longitude, the same order writeToParcel uses.
                info.mLatitude = parcel.readString();
                info.mLongitude = parcel.readString();
                tracker.c(id, info);
                locationInfo = info;
            }
            return new LocationInfo$$Parcelable(locationInfo);
        }

        @Override // android.os.Parcelable.Creator
        public LocationInfo$$Parcelable[] newArray(int size) {
            return new LocationInfo$$Parcelable[size];
        }
    };
    public LocationData locationInfo;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // org.parceler.ParcelWrapper
    public Object getParcel() {
        return this.locationInfo;
    }

    public LocationInfo$$Parcelable(LocationData locationInfo) {
        this.locationInfo = locationInfo;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        org.parceler.a_2 tracker = new org.parceler.a_2();
        LocationData info = this.locationInfo;
        // Any result other than -1 means this tracker has already written the instance, so only
        // its id is written.
        int id = tracker.a(info);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        tracker.a.add(info);
        // The new slot index goes first, and the reader uses it to choose between reuse and a
        // fresh read.
        parcel.writeInt(tracker.a.size() - 1);
        parcel.writeString(info.mLatitude);
        parcel.writeString(info.mLongitude);
    }
}
