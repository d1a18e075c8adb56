/*
 * Holds one page of recommended users with cursor and llsid; setListLoadSequenceID copies llsid
 * onto every user and needs mUsers to be non-null.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.entity.User2;

import java.io.Serializable;
import java.util.List;

public class LiveUserRecommendResponse implements CursorResponse<User2>, Serializable {
  @SerializedName("pcursor")
  public String mCursor;

  @SerializedName("llsid")
  public long mLlsid;

  @SerializedName("users")
  public List<User2> mUsers;

  public void setListLoadSequenceID() {
    for (User2 user : mUsers) {
      user.setListLoadSequenceID(mLlsid);
    }
  }

  @Override
  public String getCursor() {
    return mCursor;
  }

  @Override
  public List<User2> getItems() {
    return mUsers;
  }

  @Override
  public boolean hasMore() {
    // Returns false whatever the cursor holds, so paging through hasMore never asks for a next
    // page.
    return false;
  }
}
