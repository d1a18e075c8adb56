/*
 * Carries a channel and its list of musics through Android parcels, with Gson names channel and
 * musics for JSON mapping. The parcel constructor reads the two fields in the order writeToParcel
 * writes them.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.entity.Channel;
import com.velbeno.gifshow.entity.Music;

import java.util.List;

public class MusicsBlock implements Parcelable {
  public static final Parcelable.Creator<MusicsBlock> CREATOR = new Parcelable.Creator<MusicsBlock>() {
      @Override
      public MusicsBlock createFromParcel(Parcel parcel) {
        return new MusicsBlock(parcel);
      }
      
      @Override
      public MusicsBlock[] newArray(int size) {
        return new MusicsBlock[size];
      }
    };
  
  @SerializedName("channel")
  public Channel mChannel;
  
  @SerializedName("musics")
  public List<Music> mMusics;
  
  public MusicsBlock(Parcel parcel) {
    this.mChannel = parcel.<Channel>readParcelable(Channel.class.getClassLoader());
    // The list is rebuilt with Music.CREATOR; a null list written by writeTypedList comes back as
    // null rather than empty.
    this.mMusics = parcel.createTypedArrayList(Music.CREATOR);
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.mChannel, flags);
    parcel.writeTypedList(this.mMusics);
  }
}
