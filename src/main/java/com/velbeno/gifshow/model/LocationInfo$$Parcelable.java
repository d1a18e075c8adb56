/*
 * Wraps a LocationData for Parceler so it can travel in an Android Parcel, and getParcel hands
 * back the wrapped object. Writing emits an integer identity id, then the latitude and longitude
 * strings. Reading takes the id and either returns an instance already registered under it or
 * builds a new LocationData, registers it and fills both strings in the same order. The
 * IdentityCollection maps ids to instances so that an already-registered object is written as its
 * id alone.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.LocationData;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocationInfo$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<LocationInfo$$Parcelable> CREATOR = new Parcelable.Creator<LocationInfo$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public LocationInfo$$Parcelable createFromParcel(Parcel parcel) {
            // A new tracker is created per call, so identity lookups cover only this one read.
            IdentityCollection tracker = new IdentityCollection();
            int id = parcel.readInt();
            LocationData locationInfo = null;
            if (tracker.containsKey(id)) {
                boolean reserved = false;
                // A reserved id belongs to an instance still being built; meeting it again means a
                // reference loop, which throws instead of continuing.
                if (tracker.isReserved(id)) {
                    reserved = true;
                }
                if (!reserved) {
                    locationInfo = tracker.get(id);
                } else {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
            } else {
                // The new instance is registered under a reserved id before its fields are read,
                // and then under the id from the parcel, so later references to that id resolve to
                // this object.
                int id2 = tracker.reserve();
                LocationData info = new LocationData();
                tracker.put(id2, info);
                info.mLatitude = parcel.readString();
                info.mLongitude = parcel.readString();
                tracker.put(id, info);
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
        IdentityCollection tracker = new IdentityCollection();
        LocationData info = this.locationInfo;
        int id = tracker.getKey(info);
        // -1 means the instance is not tracked yet; a tracked instance is written as its id alone,
        // with no field data after it.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // The id returned on registration is written ahead of the fields, so the reader can key
        // the rebuilt instance by it.
        int newId = tracker.put(info);
        parcel.writeInt(newId);
        parcel.writeString(info.mLatitude);
        parcel.writeString(info.mLongitude);
    }
}
