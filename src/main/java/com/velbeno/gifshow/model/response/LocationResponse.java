/*
 * Holds a page of location results, with the cursor held in the inherited pcursor field. It is
 * Parcelable so it can travel between Android components. writeToParcel and the Parcel constructor
 * must use the same order: the cursor string first, then the typed list of Location. The nested
 * Location class writes title, city, address, id, latitude and longitude, and reads them back in
 * that same order.
 */
package com.velbeno.gifshow.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.response.SimpleCursorResponse;

import java.util.List;

public class LocationResponse extends SimpleCursorResponse<LocationResponse.Location> implements Parcelable {
  /**
   * Android requires this static CREATOR to rebuild LocationResponse objects, and arrays of them,
   * from a Parcel.
   */
  public static final Creator<LocationResponse> CREATOR = new Creator() {
    @Override
    public LocationResponse createFromParcel(Parcel parcel) {
      return new LocationResponse(parcel);
    }

    @Override
    public LocationResponse[] newArray(int size) {
      return new LocationResponse[size];
    }
  };

  /**
   * The key matches the one LocationResponse$TypeAdapter reads and writes.
   */
  @SerializedName("locations")
  private List<Location> mLocations;

  public LocationResponse() {
  }

  /**
   * getItems and getLocations return the same list reference, not a copy.
   */
  @Override
  public List<Location> getItems() {
    return this.mLocations;
  }

  public List<Location> getLocations() {
    return this.mLocations;
  }

  public void setLocations(List<Location> locations) {
    this.mLocations = locations;
  }

  /**
   * The read order must match writeToParcel. createTypedArrayList gives null when a null list was
   * written.
   */
  public LocationResponse(Parcel parcel) {
    this.pcursor = parcel.readString();
    this.mLocations = parcel.createTypedArrayList(Location.CREATOR);
  }

  @Override
  public int describeContents() {
    // 0 because no file descriptors are placed in the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.pcursor);
    // Each element is written with Location.writeToParcel, and a null list is recorded as null.
    parcel.writeTypedList(this.mLocations);
  }

  /**
   * A single place record used both by the Gson adapters and by parceling.
   */
  public static class Location implements Parcelable {
    public static final Creator<LocationResponse.Location> CREATOR = new Creator() {
      @Override
      public LocationResponse.Location createFromParcel(Parcel parcel) {
        return new LocationResponse.Location(parcel);
      }

      @Override
      public LocationResponse.Location[] newArray(int size) {
        return new LocationResponse.Location[size];
      }
    };

    @SerializedName("address")
    public String mAddress;

    @SerializedName("city")
    public String mCity;

    @SerializedName("id")
    public long mId;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    public Location() {
    }

    public String getAddress() {
      return this.mAddress;
    }

    public String getCity() {
      return this.mCity;
    }

    public long getId() {
      return this.mId;
    }

    public double getLatitude() {
      return this.latitude;
    }

    public double getLongitude() {
      return this.longitude;
    }

    public String getTitle() {
      return this.mTitle;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * The field order must mirror writeToParcel exactly, so a new field has to be added in the
     * same position in both methods.
     */
    public Location(Parcel parcel) {
      this.mTitle = parcel.readString();
      this.mCity = parcel.readString();
      this.mAddress = parcel.readString();
      this.mId = parcel.readLong();
      this.latitude = parcel.readDouble();
      this.longitude = parcel.readDouble();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.mTitle);
      parcel.writeString(this.mCity);
      parcel.writeString(this.mAddress);
      parcel.writeLong(this.mId);
      parcel.writeDouble(this.latitude);
      parcel.writeDouble(this.longitude);
    }
  }
}
