/*
 * Click handler for a direct-share "more" entry: it logs the click through AutoLogHelper and, when
 * the presenter's activity is present, checks that the presenter is non-null; the two constructor
 * strings are not stored.
 */
package com.velbeno.gifshow.zygote.share.fragment;

import android.view.View;

import com.velbeno.gifshow.autolog.AutoLogHelper;

import java.util.Objects;

public final class DirectShareMoreClickListener implements View.OnClickListener {

  public final DirectShareMoreFragment.DirectShareMorePresenter presenter;

  @Override
  public final void onClick(View view) {
    AutoLogHelper.logViewOnClick(view);
    if (presenter.getActivity() != null) {
      Objects.requireNonNull(this.presenter);
    }
  }

  public DirectShareMoreClickListener(DirectShareMoreFragment.DirectShareMorePresenter presenter,
      String str, String str2) {
    this.presenter = presenter;
  }
}
