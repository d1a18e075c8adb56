/*
 * Carries a music type and a block of musics through Android parcels, with Gson names musicsBlock
 * and type for JSON mapping. The parcel constructor reads the fields in the same order
 * writeToParcel writes them.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MusicBlock implements Parcelable {
  public static final Parcelable.Creator<MusicBlock> CREATOR = new Parcelable.Creator<MusicBlock>() {
      @Override
      public MusicBlock createFromParcel(Parcel parcel) {
        return new MusicBlock(parcel);
      }
      
      @Override
      public MusicBlock[] newArray(int size) {
        return new MusicBlock[size];
      }
    };
  
  @SerializedName("musicsBlock")
  public MusicsBlock mMusicsBlock;
  
  @SerializedName("type")
  public MusicType mType;
  
  public MusicBlock(Parcel parcel) {
    // The type must be read first because writeToParcel writes it first; swapping the order would
    // misread the parcel.
    this.mType = (MusicType) parcel.readSerializable();
    this.mMusicsBlock = parcel.<MusicsBlock>readParcelable(MusicsBlock.class.getClassLoader());
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeSerializable(this.mType);
    parcel.writeParcelable(this.mMusicsBlock, flags);
  }
}
