/*
 * Models a comment poll: an id, a total vote count, the question text and a list of options. It is
 * serialized through Gson annotations and through Android Parcels. getContentProtocol renders the
 * poll into a bracketed text marker built from the question and the first two options.
 * hasUserVoted scans the options for the visitor's vote. The Parcel constructor, readFromParcel
 * and writeToParcel must keep the same field order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.facebook.appevents.n;
import com.google.gson.annotations.SerializedName;
import logging.DownloadLogger;

import java.util.Iterator;
import java.util.List;

 public class CommentVoteItem implements Parcelable {
	  public static final int MIN_OPTION_COUNT = 2;
	  
	  private static final String VOTE_PROTOCOL = "![poll][%s][%s][%s]";
	  
	  @SerializedName("voteId")
	  public String mVoteId;
	  
	  @SerializedName("totalVoteCount")
	  public int mTotalVoteCounts;
	  
	  @SerializedName("voteText")
	  public String mVoteText;
	  
	  @SerializedName("voteOptions")
	  public List<CommentVoteOption> mVoteOptions;
	  
	  public static final Parcelable.Creator<CommentVoteItem> CREATOR = new Creator<CommentVoteItem>() {
	    @Override
	    public CommentVoteItem createFromParcel(Parcel parcel) {
	      return new CommentVoteItem(parcel);
	    }
	    
	    @Override
	    public CommentVoteItem[] newArray(int size) {
	      return new CommentVoteItem[size];
	    }
	  };
	  
	  public CommentVoteItem() {
	  }
	  
	  public String getContentProtocol() {
	    // Needs non-empty text and at least two options, and only options 0 and 1 appear. For
	    // example, text "Lunch?" with options "Pizza", "Soup" and "Salad" gives
	    // "![poll][Lunch?][Pizza][Soup]".
	    if (!TextUtils.isEmpty(this.mVoteText) && this.mVoteOptions != null && this.mVoteOptions.size() >= 2)
	      return String.format("![poll][%s][%s][%s]", new Object[] { this.mVoteText, this.mVoteOptions.get(0).mOptionText, this.mVoteOptions.get(1).mOptionText }); 
	    DownloadLogger.INSTANCE.log("CommentVoteItem", "mVoteText cant empty && Option num must greater than 2");
	    // On failure it logs and then returns an empty string, never null.
	    return "";
	  }
	  
	  // True once any option carries the visitor's vote.
	  public boolean hasUserVoted() {
	    boolean result = false;
	    // Returns false before iterating when n.isEmpty judges the option list, for example a null one,
	    // as empty.
	    if (n.isEmpty(this.mVoteOptions))
	      return false; 
	    Iterator<CommentVoteOption> iterator = this.mVoteOptions.iterator();
	    boolean voted = false;
	    while (true) {
	      // result copies voted before each hasNext check, so it holds the final value when the
	      // loop ends; voted never goes back to false once an option sets it. For visitor votes
	      // false, true, false, voted becomes false, true, true, and the method returns true.
	      result = voted;
	      if (iterator.hasNext()) {
	        CommentVoteOption commentVoteOption = iterator.next();
	        if (voted || commentVoteOption.mIsVisitorVote) {
	            voted = true;
	        } else {
	          voted = false;
	        } 
	        continue;
	      } 
	      return result;
	    } 
	  }
	  
	  @Override
	  public int describeContents() {
	    return 0;
	  }
	  
	  public CommentVoteItem(Parcel parcel) {
	    this.mVoteId = parcel.readString();
	    this.mTotalVoteCounts = parcel.readInt();
	    this.mVoteText = parcel.readString();
	    // Reads in the order writeToParcel writes: id, count, text, options. A null list written
	    // by writeTypedList comes back as null.
	    this.mVoteOptions = parcel.createTypedArrayList(CommentVoteOption.CREATOR);
	  }
	  
	  /**
	   * Refills an existing instance with the same reads as the Parcel constructor.
	   */
	  public void readFromParcel(Parcel parcel) {
	    this.mVoteId = parcel.readString();
	    this.mTotalVoteCounts = parcel.readInt();
	    this.mVoteText = parcel.readString();
	    this.mVoteOptions = parcel.createTypedArrayList(CommentVoteOption.CREATOR);
	  }
	  
	  @Override
	  public void writeToParcel(Parcel parcel, int flags) {
	    parcel.writeString(this.mVoteId);
	    parcel.writeInt(this.mTotalVoteCounts);
	    parcel.writeString(this.mVoteText);
	    parcel.writeTypedList(this.mVoteOptions);
	  }
	}
