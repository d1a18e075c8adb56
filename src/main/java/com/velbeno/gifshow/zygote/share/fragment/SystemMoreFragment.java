/*
 * Builds a bottom sheet that lists every installed activity accepting a plain-text send, split
 * into pages of grid cells inside a ViewPager. onCreate queries and filters the apps into
 * shareInfos, and may reorder them by a preferred package list and by a stored click history.
 * onCreateView binds the views and records the pager's starting height. onViewCreated then calls
 * setupPages, which builds one SystemMoreGridFragment per page, and onConfigurationChanged calls
 * it again. Item and cancel clicks are forwarded to forwardItemClickListener and then dismiss the
 * sheet.
 */
package com.velbeno.gifshow.zygote.share.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.config.ColdStartShareConfig;
import com.velbeno.gifshow.fragment.BottomSheetFragment;
import com.velbeno.gifshow.widget.NestedParentRelativeLayout;
import com.velbeno.gifshow.zygote.share.misc.ShareAppInfo;
import com.velbeno.utility.AnimationUtils;
import com.velbeno.utility.AppUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import abtest.ColdStartShareHelper;
import app.util7.ActivityContentHelper;
import app.device.DeviceInfo2;
import listeners.IndexedClickListener;
import androidx.fragment.app.FragmentPagerAdapter;
import sharelog.ShareItemPosition;
import app.switches2.FeatureSwitches;

public class SystemMoreFragment extends BottomSheetFragment {

  public static final int ZERO_VALUE = 0;

  /**
   * Ordered list of valid share targets; set in onCreate and read by setupPages, calcGridPosition
   * and onDestroyView.
   */
  public List<ShareAppInfo> shareInfos;
  public int columnCount;
  public int rowCount;

  public List<ShareItemPosition> shareEvents = new ArrayList<>();

  public LinearLayout pageIndicator;
  public LinearLayout onePageIndicator;
  public ViewPager pager;
  /**
   * Height of one grid row, taken from the pager's layout height before setupPages resizes it.
   */
  public int itemHeight;
  public SystemMoreGridFragment.OnForwardItemClickListener forwardItemClickListener;
  /**
   * Increments once per SystemMorePagerAdapter built, so each adapter gets its own item-id range.
   */
  private int pagesGeneration;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Context context = DeviceInfo2.getApplication();

    // Filled inside the try, so a failed query leaves only the entries added before the exception.
    ArrayList<ShareAppInfo> shareInfoList = new ArrayList<>();
    try {
      List<ResolveInfo> sharedApps = new ArrayList<>();

      Intent intent = new Intent(Intent.ACTION_SEND, null);
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      intent.setType("text/plain");
      sharedApps.addAll(context.getPackageManager().queryIntentActivities(intent, 0));

      if (!sharedApps.isEmpty()) {
        for (ResolveInfo resolveInfo : sharedApps) {
          ShareAppInfo shareInfo = new ShareAppInfo();
          shareInfo.mPackageName = resolveInfo.activityInfo.packageName;
          shareInfo.mClassName = resolveInfo.activityInfo.name;
          shareInfo.mApplicationName = String
              .valueOf(resolveInfo.loadLabel(context.getPackageManager()));
          shareInfo.mApplicationIcon = resolveInfo.loadIcon(context.getPackageManager());

          // A target is kept only with a non-empty label, package and class and an icon with
          // positive width and height. The && chain short-circuits, so the icon size is never read
          // once the null check fails.
          boolean isValid = true;
          isValid = isValid && !TextUtils.isEmpty(shareInfo.mApplicationName);
          isValid = isValid && !TextUtils.isEmpty(shareInfo.mPackageName);
          isValid = isValid && !TextUtils.isEmpty(shareInfo.mClassName);
          isValid = isValid && shareInfo.mApplicationIcon != null;
          isValid =
              isValid && (shareInfo.mApplicationIcon.getIntrinsicWidth() > ZERO_VALUE);
          isValid =
              isValid && (shareInfo.mApplicationIcon.getIntrinsicHeight() > ZERO_VALUE);

          if (isValid) {
            shareInfoList.add(shareInfo);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    shareInfos = shareInfoList;

    // Method 0 keeps the query order. Any other value reorders using the config's package list, or
    // the built-in list when no config is present.
    if (FeatureSwitches.getMoreChannelListingMethod() != 0) {

      // This is the same list object as shareInfos, so the removals below change that list too.
      List<ShareAppInfo> allowedList = shareInfos;

      ColdStartShareConfig.ShareConfig shareConfig =
          ColdStartShareHelper.getShareConfig(ColdStartShareConfig.ShareConfig.class);
      List<String> allowedPackageList;
      if (shareConfig != null && shareConfig.mMoreConfig != null) {
        allowedPackageList = shareConfig.mMoreConfig.mMorePlatformList;
      } else {
        allowedPackageList = new ArrayList();
        allowedPackageList.add("com.whatsapp");
        allowedPackageList.add("com.whatsapp.w4b");
        allowedPackageList.add("com.gbwhatsapp");
        allowedPackageList.add("com.yowhatsapp");
        allowedPackageList.add("com.fmwhatsapp");
        allowedPackageList.add("com.kwai.video");
        allowedPackageList.add("com.kwai.bulldog");
        allowedPackageList.add("com.kwai.kuaishou.video.live");
        allowedPackageList.add("br.com.uol.batepapo");
        allowedPackageList.add("com.google.android.gm");
        allowedPackageList.add("com.google.android.apps.messaging");
        allowedPackageList.add("com.android.bluetooth");
        allowedPackageList.add("com.messaging.textrasms.manager");
        allowedPackageList.add("com.facebook.orca");
        allowedPackageList.add("com.facebook.mlite");
        allowedPackageList.add("com.facebook.katana");
        allowedPackageList.add("com.facebook.katana");
        allowedPackageList.add("com.facebook.katana");
        allowedPackageList.add("com.facebook.lite");
        allowedPackageList.add("com.instagram.android");
        allowedPackageList.add("org.telegram.messenger");
        allowedPackageList.add("com.twitter.android");
        allowedPackageList.add("com.twitter.android");
        allowedPackageList.add("com.snapchat.android");
      }

      // Values 1 and 2 put apps in the order of the package list, taking the first match per entry
      // and appending the unmatched rest. For example, query order [A, B, C] with list [C, A]
      // gives [C, A, B].
      if (FeatureSwitches.getMoreChannelListingMethod() == 1 || FeatureSwitches.getMoreChannelListingMethod() == 2) {
        List<ShareAppInfo> newShareInfos = new ArrayList<>();
        for (String allowed : allowedPackageList) {
          for (ShareAppInfo shareInfo : allowedList) {
            if (allowed.equals(shareInfo.mPackageName)) {
              newShareInfos.add(shareInfo);
              // Removing while iterating is allowed here only because the loop breaks at once;
              // continuing would throw ConcurrentModificationException.
              allowedList.remove(shareInfo);
              break;
            }
          }
        }
        newShareInfos.addAll(allowedList);
        allowedList = newShareInfos;
      }

      // Reads the stored click history as a JSON string from SharedPreferences; an empty string
      // skips the history step.
      String shareClickList = ((SharedPreferences) aegon.chrome.base.i_2.preferences("FTCommonPreferenceHelper"))
          .getString("share_more_click_list", "");
      if (!TextUtils.isEmpty(shareClickList)) {
        Type type = new SystemMoreFragment$4(this).getType();
        List<ShareAppInfo> list = (List<ShareAppInfo>) aegon.chrome.base.i_2.fromJson(shareClickList, type);
        if (list != null && list.size() != 0) {
          // Only value 2 applies the history, moving entries that equal a history item to the
          // front in history order. The rest keep their place after them.
          if (FeatureSwitches.getMoreChannelListingMethod() == 2) {
            List<ShareAppInfo> newShareInfos = new ArrayList<>();
            for (ShareAppInfo block : list) {
              for (ShareAppInfo info : allowedList) {
                if (block.equals(info)) {
                  newShareInfos.add(info);
                  allowedList.remove(info);
                  break;
                }
              }
            }

            newShareInfos.addAll(allowedList);
            allowedList = newShareInfos;
          }
        }
      }
      shareInfos = allowedList;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = ActivityContentHelper.inflate(inflater, R.layout.d_, container, false);

    // Cancel notifies the listener first and then dismisses; nothing happens once the fragment is
    // detached.
    view.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        if (isDetached()) {
          return;
        }
        if (forwardItemClickListener != null) {
          forwardItemClickListener.onCancelClick();
        }
        dismiss();
      }
    });

    pageIndicator = (LinearLayout) view.findViewById(R.id.page_indicator);
    onePageIndicator = (LinearLayout) view.findViewById(R.id.one_page_indicator);
    pager = (ViewPager) view.findViewById(R.id.pager);
    // Captured here, before setupPages changes the pager height, so later calls still scale from
    // one row.
    itemHeight = pager.getLayoutParams().height;
    shareEvents = new ArrayList();

    NestedParentRelativeLayout nestedParentRelativeLayout = (NestedParentRelativeLayout) view
        .findViewById(R.id.layout_nested_parent);
    nestedParentRelativeLayout.setDisableDirectionHorizonal(true);
    nestedParentRelativeLayout.setOnClickListener(new IndexedClickListener(this, 3));
    // A drag on the outer layout dismisses the sheet.
    nestedParentRelativeLayout.setOnDragListener(this::dismiss);
    return view;
  }

  /**
   * Maps an item's index to a 1-based row and a column counted across pages, with a fixed
   * 4-column, 12-item page. Index 17 gives page 1, slot 5, row 5/4+1=2 and column 1*4+5%4+1=6, so
   * Point(6, 2). An item not in the list (index -1) gives Point(0, 1).
   */
  public Point calcGridPosition(ShareAppInfo shareInfo) {
    int itemsPerPage = 12;
    int columnsPerPage = 4;
    int columnSpanPerPage = 4;
    int rowSpanPerPage = 1;
    int rowSpanOffset = 1;

    int index = shareInfos.indexOf(shareInfo);

    int pageIndex = index / itemsPerPage;
    int positionInPage = index % itemsPerPage;
    int row = (positionInPage / columnsPerPage) + rowSpanOffset;
    int column = (pageIndex * columnSpanPerPage) + (positionInPage % columnsPerPage + rowSpanPerPage);

    return new Point(column, row);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    setupPages();
    AnimationUtils.animateIn(view, view.findViewById(R.id.cancel_button), (float) ZERO_VALUE, false, 300,
        null);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // Fetched before super.onActivityCreated, then the dialog window gets its animation style.
    Dialog dialog = getDialog();

    super.onActivityCreated(savedInstanceState);

    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setWindowAnimations(R.style.ro);
      }
    }
  }

  /**
   * Requires the views from onCreateView. Each call rebuilds the indicator dots, the page
   * fragments and the adapter.
   */
  public final void setupPages() {
    // column and row counts follow the current orientation
    boolean isLandscape = AppUtils2.isLandscape(getActivity());
    columnCount = isLandscape ? 6 : 4;
    rowCount = isLandscape ? 1 : 3;

    pageIndicator.removeAllViews();

    List<Fragment> pageFragmentList = new ArrayList<>();

    // Each page takes columnCount*rowCount items: 12 in portrait and 6 in landscape. With 25 items
    // in portrait, pages start at 0, 12 and 24, and the last one holds a single item.
    for (int i = 0; i < shareInfos.size(); i += columnCount * rowCount) {
      SystemMoreGridFragment systemMoreGridFragment = new SystemMoreGridFragment();

      List<ShareAppInfo> items = shareInfos
          .subList(i, i + columnCount * rowCount > shareInfos.size() ? shareInfos.size()
              : i + columnCount * rowCount);
      // The grid adapter exists from construction, so it can be filled before the page has a view.
      // gridView stays null until that page's onCreateView, which sets the adapter itself.
      systemMoreGridFragment.adapter.items.clear();
      systemMoreGridFragment.adapter.items.addAll(items);
      GridView gridView = systemMoreGridFragment.gridView;
      if (gridView != null) {
        gridView.setAdapter(systemMoreGridFragment.adapter);
      }
      systemMoreGridFragment.itemClickListener =
          new SystemMoreGridFragment.OnForwardItemClickListener() {
            @Override
            public void onForwardItemClick(ShareAppInfo shareInfo, int position) {
              // An item click forwards to the outer listener and then dismisses. Exceptions from
              // dismiss are caught and printed.
              if (isDetached()) {
                return;
              }

              if (forwardItemClickListener != null) {
                forwardItemClickListener.onForwardItemClick(shareInfo, position);
              }

              try {
                dismiss();
              } catch (Exception e) {
                e.printStackTrace();
              }
            }

            @Override
            public void onCancelClick() {
              ForwardClickHelper.notifyCancel(this);
            }
          };

      pageFragmentList.add(systemMoreGridFragment);

      // One indicator dot is added per page.
      View childView = AppUtils2.inflate(pageIndicator, R.layout.f1);
      pageIndicator.addView(childView);
    }

    // Highlights the first dot. With an empty list no dot exists, hence the guard.
    if (!shareInfos.isEmpty()) {
      View firstPage = pageIndicator.getChildAt(0);
      firstPage.setBackgroundResource(R.drawable.cl);
    }

    // A single page hides the dot row and shows the one-page indicator instead.
    if (pageFragmentList.size() > 1) {
      pageIndicator.setVisibility(View.VISIBLE);
      onePageIndicator.setVisibility(View.GONE);
    } else {
      pageIndicator.setVisibility(View.GONE);
      onePageIndicator.setVisibility(View.VISIBLE);
    }
    pager.setAdapter(new SystemMorePagerAdapter(getChildFragmentManager(), pageFragmentList));
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        for (int i = 0; i < pageIndicator.getChildCount(); i++) {
          View page = pageIndicator.getChildAt(i);
          // Only the selected page's dot gets the highlighted background; all others are reset.
          page.setBackgroundResource(i == position ? R.drawable.cl : R.drawable.ck);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }
    });
    pager.setCurrentItem(0);  // force it to be the first page
    // fit the pager height to the number of rows
    ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
    // Shows no more rows than the items fill. Five items in portrait give min(3, ceil(5/4)=2)=2
    // rows, so the height is 2*itemHeight.
    layoutParams.height = (int) (itemHeight * Math.min(rowCount, Math.ceil(1f * shareInfos.size() / columnCount)));
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    setupPages();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Dropped here so that clicks arriving after dismissal reach no listener.
    forwardItemClickListener = null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    int currentItem = pager.getCurrentItem();
    // Pages up to and including the current one count as shown. Page 1 in portrait covers the
    // first min(24, size) items.
    int shownPages = currentItem + 1;
    // collect the grid positions of the items on the pages reached so far
    for (ShareAppInfo shareInfo : shareInfos.subList(0,
        columnCount * shownPages * rowCount > shareInfos.size() ? shareInfos.size()
            : shownPages * columnCount * rowCount)) {
      Point point = calcGridPosition(shareInfo);
      shareEvents.add(new ShareItemPosition(shareInfo.mApplicationName, point.y, point.x));
    }
    // shareEvents is emptied before the method returns.
    shareEvents.clear();
  }

  /**
   * Wraps a fixed list of page fragments built by setupPages.
   */
  public class SystemMorePagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> items = new ArrayList();
    private final long itemIdBase;

    public SystemMorePagerAdapter(FragmentManager fragmentManager, List<Fragment> items) {
      super(fragmentManager);

      this.items.addAll(items);
      // The generation goes in the high 32 bits, and getItemId adds the position. The first
      // adapter uses ids from 4294967296 upward, so pages of a rebuilt adapter never reuse an
      // earlier id. FragmentPagerAdapter uses these ids to tag and look up its fragments.
      itemIdBase = ((long) ++pagesGeneration) << 32;
    }

    @Override
    public long getItemId(int position) {
      return itemIdBase + position;
    }

    @Override
    public Fragment getItem(int position) {
      return items.get(position);
    }

    @Override
    public int getCount() {
      return items.size();
    }
  }

}
