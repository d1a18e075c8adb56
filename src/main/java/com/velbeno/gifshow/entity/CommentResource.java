/*
 * Holds a nullable Long comment resource id, carries it across Android Parcels and compares
 * instances by value. writeToParcel and CommentResourceCreator share one layout: an int presence
 * flag, then the long only when the id is present, so the two must change together. equals,
 * hashCode and toString depend only on commentResourceId.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
public final class CommentResource implements Parcelable {
  @SerializedName("comment_resource_id")
  public Long commentResourceId;
  
  public static final Parcelable.Creator<CommentResource> CREATOR = new CommentResourceCreator();
	
	public static final class CommentResourceCreator implements Parcelable.Creator<CommentResource> {
		@Override
		public CommentResource createFromParcel(Parcel parcel) {
			// Reverses writeToParcel: flag 0 gives a null id; any other flag is followed by the
			// long, so flag 1 then 42 gives id 42.
			return new CommentResource((parcel.readInt() == 0) ? null : Long.valueOf(parcel.readLong()));
	    }
		  
		@Override
		public CommentResource[] newArray(int size) {
			return new CommentResource[size];
		}
	}

    
	public CommentResource() {
        // The JSON adapter's createModel uses this no-argument constructor, so JSON without the
        // key leaves the id at 0 rather than null.
        this.commentResourceId = 0L;
    }
	  
	public CommentResource(Long commentResourceId) {
	    this.commentResourceId = commentResourceId;
	}
	  
	@Override
	public int describeContents() {
		return 0;
	}
	  
	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true; 
		if (!(object instanceof CommentResource))
			return false; 
		return (!Intrinsics.areEqual(this.commentResourceId, ((CommentResource)object).commentResourceId)) ? false : true;
	}

    
	@Override
	public int hashCode() {
		Long commentResourceId = this.commentResourceId;
		// A null id hashes to 0, matching equals, which treats two null ids as equal.
		return commentResourceId == null ? 0 : commentResourceId.hashCode();
	}
	  
	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("CommentResource(commentResourceId=");
		stringBuilder.append(this.commentResourceId);
		stringBuilder.append(')');
		return stringBuilder.toString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        if (this.commentResourceId == null) {
	      parcel.writeInt(0);
	    } else {
	      parcel.writeInt(1);
	      parcel.writeLong(this.commentResourceId.longValue());
	    } 
      }
}
