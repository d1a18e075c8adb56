/*
 * Shows one page of share targets as a grid whose column count and height follow orientation. The
 * owning sheet fills the adapter's items before or after the view exists, and item taps go to
 * itemClickListener. The fragment keeps no state beyond the adapter, the grid and the listener.
 */
package com.velbeno.gifshow.zygote.share.fragment;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.zygote.share.misc.ShareAppInfo;
import com.velbeno.utility.AppUtils2;

import app.util7.ActivityContentHelper;
import app.util7.DrawableConverter;
import app.device.DeviceInfo2;
import widget.ItemListAdapter;

public class SystemMoreGridFragment extends Fragment {

  /**
   * Created with the fragment, so items can be added before any view exists.
   */
  public final ShareItemAdapter adapter = new ShareItemAdapter();

  public GridView gridView;

  public OnForwardItemClickListener itemClickListener;

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    updateColumns();
  }

  /**
   * Needs gridView, so it works only after onCreateView. Landscape uses 6 columns at 150dp and
   * portrait uses 4 columns at 300dp, matching the sheet's 6x1 and 4x3 pages.
   */
  public final void updateColumns() {
    if (AppUtils2.isLandscape(getActivity())) {
      gridView.setNumColumns(6);
      gridView.getLayoutParams().height = AppUtils2.dip2px(DeviceInfo2.getApplication(), 150.0f);
    } else {
      gridView.setNumColumns(4);
      gridView.getLayoutParams().height = AppUtils2.dip2px(DeviceInfo2.getApplication(), 300.0f);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    gridView = (GridView) ActivityContentHelper.inflate(inflater, R.layout.db, container, false);
    gridView.setAdapter(adapter);
    updateColumns();

    return gridView;
  }

  @Override
  public void onResume() {
    // The resume is logged before the superclass handles it.
    AutoLogHelper.logComponentOnResume(this);
    super.onResume();
  }

  public interface OnForwardItemClickListener {
    void onForwardItemClick(ShareAppInfo shareInfo, int position);

    void onCancelClick();
  }

  public class ShareItemAdapter extends ItemListAdapter<ShareAppInfo> {
    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
      final ShareAppInfo shareInfo = getItem(position);
      // A recycled view is reused, and a new cell is inflated only when none is passed in.
      if (view == null) {
        view = ActivityContentHelper
            .inflate(LayoutInflater
                    .from(getActivity()), R.layout.da, parent,
                false);
      }

      // A null item returns the cell unchanged, with no icon, text or click handler set.
      if (shareInfo == null) {
        return view;
      }

      KwaiImageView itemButton = (KwaiImageView) view.findViewById(R.id.share_to_button);
      TextView textView = (TextView) view.findViewById(R.id.share_to_text);

      // On API 26 and above, the icon is drawn from a bitmap made from the drawable.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        itemButton.setImageBitmap(DrawableConverter.drawableToBitmap(shareInfo.mApplicationIcon));
      } else {
        itemButton.setImageDrawable(shareInfo.mApplicationIcon);
      }
      textView.setText(shareInfo.mApplicationName);

      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AutoLogHelper.logViewOnClick(view);
          // Taps are ignored after detach, or when no listener has been set.
          if (!isDetached()) {
            if (itemClickListener != null) {
              itemClickListener.onForwardItemClick(shareInfo, position);
            }
          }
        }
      });
      return view;
    }
  }
}
