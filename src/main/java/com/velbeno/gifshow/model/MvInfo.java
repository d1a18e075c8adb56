/*
 * Holds a single template identifier string, which may be null; Gson maps it to and from JSON
 * through its exposed field, and Android passes it between components as a Parcelable whose parcel
 * carries only that string.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.connection.Intrinsics;

public final class MvInfo implements Parcelable {
  /**
   * Android looks up this static field by name to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<MvInfo> CREATOR = new Creator();
  
  @Expose
  @SerializedName("mvTemplateId")
  private String mvTemplateId;
  
  public MvInfo(String mvTemplateId) {
    this.mvTemplateId = mvTemplateId;
  }
  
  @Override
  public final int describeContents() {
    return 0;
  }
  
  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true; 
    if (!(object instanceof MvInfo))
      return false; 
    MvInfo info = (MvInfo) object;
    return Intrinsics.areEqual(this.mvTemplateId, info.mvTemplateId);
  }
  
  @Override
  public final int hashCode() {
    // A null identifier hashes to 0 instead of throwing.
    return (this.mvTemplateId == null) ? 0 : this.mvTemplateId.hashCode();
  }
  
  @Override
  public final String toString() {
    return "MvInfo(mvTemplateId=" + this.mvTemplateId + ')';
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Writes exactly one string, and createFromParcel reads exactly one back, so both must change
    // together if fields are added.
    parcel.writeString(this.mvTemplateId);
  }
  
  public static final class Creator implements Parcelable.Creator<MvInfo> {
    @Override
    public MvInfo[] newArray(int size) {
      return new MvInfo[size];
    }
    
    @Override
    public MvInfo createFromParcel(Parcel parcel) {
      return new MvInfo(parcel.readString());
    }
  }
}
