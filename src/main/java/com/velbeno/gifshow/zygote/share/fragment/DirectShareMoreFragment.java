package com.velbeno.gifshow.zygote.share.fragment;

import android.app.Activity;

import com.velbeno.gifshow.recycler.RecyclerPresenter;

/**
 * The direct-share "more" panel; only its presenter, which the panel's click listener asks for the activity, is named.
 */
public class DirectShareMoreFragment {

  public static class DirectShareMorePresenter extends RecyclerPresenter {

    public Activity getActivity() {
      return getGifshowActivity();
    }
  }
}
