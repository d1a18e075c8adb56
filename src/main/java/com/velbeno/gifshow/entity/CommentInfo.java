/*
 * Holds one comment's data (author fields, text, the photo and comment it answers, page ids, page
 * parameters and an optional Position) and carries it through Gson under the annotated keys and
 * between Android components as a Parcelable. clone makes a copy, and convert2PhotoCommentInfo
 * turns the reply target fields into a CommentPhotoInfo. writeToParcel and the Parcel constructor
 * must keep the same field order, because a Parcel is read back sequentially.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.model.CommentPhotoInfo;
import com.velbeno.gifshow.model.CommentReplayPosition;
import com.velbeno.utility.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import text.StringBuilderUtils;
import app.util7.ActivityContentHelper;

public class CommentInfo implements Parcelable, Cloneable {

  /**
   * Rebuilds instances through the Parcel constructor, which reads fields back in the order
   * writeToParcel wrote them.
   */
  public static final Parcelable.Creator<CommentInfo> CREATOR = new Creator() {
	  @Override
	  public CommentInfo createFromParcel(Parcel parcel) {
	    return new CommentInfo(parcel);
	  }
	
	  @Override
	  public CommentInfo[] newArray(int size) {
	    return new CommentInfo[size];
	  }
	};
	
	@Expose
	@SerializedName("referer")
	public String mReferer;

	@Expose
	@SerializedName("photoId")
	public String mPhotoId;

	@Expose
	@SerializedName("userId")
	public String mUserId;

	@Expose
	@SerializedName("userIcon")
	public String mUserIcon;

	@Expose
	@SerializedName("userSex")
	public String mUserSex;

	@Expose
	@SerializedName("content")
	public String mContent;

	@Expose
	@SerializedName("replyToUserId")
	public String mReplyToUserId;

	@Expose
	@SerializedName("replyToUserName")
	public String mReplyToUserName;

	@Expose
	@SerializedName("replyToCommentId")
	public String mReplyToCommentId;

	@SerializedName("rootCommentId")
	public String mRootCommentId;

	@Expose
	@SerializedName("pasted")
	public boolean mPasted;

	@Expose
	@SerializedName("pageId")
	public int mPageId;

	@Expose
	@SerializedName("prePageId")
	public int mPrePageId;

	@Expose
	@SerializedName("pageParams")
	public String mPageParams;

	@Expose
	@SerializedName("position")
	public Position mPosition;

	public String getPhotoId() {
		return this.mPhotoId;
	}

	public Position getPosition() {
		return this.mPosition;
	}

	public String getReferer() {
		return this.mReferer;
	}

	public String getReplyToCommentId() {
		return this.mReplyToCommentId;
	}

	public String getReplyToUserId() {
		return this.mReplyToUserId;
	}

	public String getRootCommentId() {
		return this.mRootCommentId;
	}

	/**
	 * True only when TextUtils.isEmpty is false for both mReplyToCommentId and mPhotoId; no other
	 * field is checked.
	 */
	public boolean isCommentInfoValid() {
		return (!TextUtils.isEmpty(this.mReplyToCommentId)) && (!TextUtils.isEmpty(this.mPhotoId));
	}

	@Override
	public CommentInfo clone() {
		// Copies field by field into a new instance instead of calling super.clone; mPosition is
		// copied by reference, so the clone and the original share one Position object.
		CommentInfo info = new CommentInfo();
		info.mReferer = this.mReferer;
		info.mPhotoId = this.mPhotoId;
		info.mUserId = this.mUserId;
		info.mUserIcon = this.mUserIcon;
		info.mUserSex = this.mUserSex;
		info.mContent = this.mContent;
		info.mReplyToUserId = this.mReplyToUserId;
		info.mReplyToUserName = this.mReplyToUserName;
		info.mReplyToCommentId = this.mReplyToCommentId;
		info.mRootCommentId = this.mRootCommentId;
		info.mPasted = this.mPasted;
		info.mPageId = this.mPageId;
		info.mPrePageId = this.mPrePageId;
		info.mPageParams = this.mPageParams;
		info.mPosition = this.mPosition;
		return info;
	}

	public CommentPhotoInfo convert2PhotoCommentInfo() {
		// Only the photo id, reply target user and comment, root comment id, referer and position
		// carry over; author, content and page fields do not.
		CommentPhotoInfo photoInfo = new CommentPhotoInfo();
		photoInfo.photoId = getPhotoId();
		photoInfo.replyTo = getReplyToUserId();
		photoInfo.replyToCommentId = getReplyToCommentId();
		photoInfo.rootCommentId = getRootCommentId();
		photoInfo.referer = getReferer();
		// A null position leaves photoInfo.position unset; otherwise x, y, width, height and
		// rotation are copied into a new CommentReplayPosition.
		if (getPosition() != null) {
			photoInfo.position = new CommentReplayPosition(getPosition().x, getPosition().y, getPosition().width,getPosition().height, getPosition().rotation);
		}
		return photoInfo;
	}

	public String generateCaption() {
		// Builds the reply-to user name followed by "(O", hands that builder with the user id and
		// ")" to appendToString, passes the result with R.string.dhn to
		// ActivityContentHelper.getString and adds a trailing space; a null name is appended by
		// StringBuilder as the text "null".
		return ActivityContentHelper.getString(R.string.dhn,
				StringBuilderUtils.appendToString(new StringBuilder().append(this.mReplyToUserName).append("(O"), this.mReplyToUserId, ")")) + " ";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Field order here is the contract with the Parcel constructor: adding, removing or
		// reordering a write without mirroring it there shifts every later read.
		parcel.writeString(this.mReferer);
		parcel.writeString(this.mPhotoId);
		parcel.writeString(this.mUserId);
		parcel.writeString(this.mUserIcon);
		parcel.writeString(this.mUserSex);
		parcel.writeString(this.mContent);
		parcel.writeString(this.mReplyToUserId);
		parcel.writeString(this.mReplyToUserName);
		parcel.writeString(this.mReplyToCommentId);
		parcel.writeString(this.mRootCommentId);
		// The boolean travels as an int, 1 for true and 0 for false, and the constructor's
		// non-zero test restores it.
		if (this.mPasted) {
		parcel.writeInt(1);
		} else {
		parcel.writeInt(0);
		}
		parcel.writeInt(this.mPageId);
		parcel.writeInt(this.mPrePageId);
		parcel.writeString(this.mPageParams);
		parcel.writeParcelable(this.mPosition, flags);
	}

	public CommentInfo(Parcel parcel) {
		this.mReferer = parcel.readString();
		this.mPhotoId = parcel.readString();
		this.mUserId = parcel.readString();
		this.mUserIcon = parcel.readString();
		this.mUserSex = parcel.readString();
		this.mContent = parcel.readString();
		this.mReplyToUserId = parcel.readString();
		this.mReplyToUserName = parcel.readString();
		this.mReplyToCommentId = parcel.readString();
		this.mRootCommentId = parcel.readString();
		if (parcel.readInt() != 0) {
			this.mPasted = true;
		}else{
			this.mPasted = false;
		}

		this.mPageId = parcel.readInt();
		this.mPrePageId = parcel.readInt();
		this.mPageParams = parcel.readString();
		// Position's class loader is supplied so the Position class can be found when unparceling;
		// a null position written above reads back as null.
		this.mPosition = ((Position) parcel.readParcelable(Position.class.getClassLoader()));
	}

	/**
	 * Used by the Gson adapter's createModel; every field starts at its Java default.
	 */
	public CommentInfo() {
	}
}
