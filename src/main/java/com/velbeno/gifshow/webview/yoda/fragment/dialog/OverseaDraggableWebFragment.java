/*
 * Shows a web page in a dialog whose content can be dragged vertically between a partial-height
 * position and full screen. newInstance packs the launch parameters into the arguments. onCreate
 * picks the web presenter, builds its web fragment and works out the starting top offset.
 * onViewCreated lays out the title bar and mask, wires the drag container and registers the
 * fragment with the event bus and page stacks, which onDestroyView undoes. Drag-state emissions
 * flow through onDragStateChanged, which switches the outline and fullscreen status and forwards
 * the state to the live-cart notice. fullScreenListener is told about leaving full screen before
 * each dismissal path.
 */
package com.velbeno.gifshow.webview.yoda.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import c50.DraggablePageListener;
import c50.LiveCartTradeNotice;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.api.rn.Krn;
import androidx.fragment.app.KwaiDialogFragment;
import com.velbeno.gifshow.log.AppUtils2;
import com.velbeno.gifshow.webview.yoda.KwaiYoda;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;
import com.velbeno.gifshow.webview.yoda.fragment.dialog.events.CloseHalfWebEvent;
import com.velbeno.gifshow.webview.yoda.fragment.dialog.events.ExpandHalfWebEvent;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.utility.TextUtils;

import app.draggable.FragmentStack;
import app.draggable.PageHost;
import app.draggable.PageStack;
import app.draggable.WebPageLifecycleCallbacks;
import app.draggable.WebViewDragHandler;

import app.device.DeviceInfo2;
import app.webview.oversea.OverseaWebPresenter;
import app.webview.oversea.RoundedOutlineProvider;
import app.webview.oversea.WebFragmentAttachTask;
import display.DisplayUtils;

import g40.ContainerClickOutsideConfig;
import g40.ForbidDragParams;
import g40.WebContainer;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import t9.EventBusUtils;

import bridge.WebEventDispatcher;

import urlrewrite.UrlRewriteRegistry;
import urlrewrite.UrlRewriter;

import ut.LifecyclePresenter;
import ut.PresenterLifecycle;

import app.util2.GameUtils;

import app.webview.ClickDispatcher;

import app.logging2.DownloadLogger;

import app.util7.ActivityContentHelper;
import x30.CdnListArrayFactory;

import org.greenrobot.eventbus.Subscribe;

import app.splitinstall.WebUrlUtils;

/**
 * This fragment will show a webPage as a dialog enabling vertical dragging.
 */
public final class OverseaDraggableWebFragment extends KwaiDialogFragment implements WebContainer, CdnListArrayFactory {
  /**
   * Both heights are computed once, when the class is loaded, and are shared by every instance.
   */
  public static final int statusBarHeight = com.velbeno.utility.AppUtils2.getStatusBarHeight(DeviceInfo2.getApplication());
  public static final int titleBarHeight = AppUtils2.getDimensionById(R.dimen.half_web_title_bar_height);
  
  /**
   * Distance in pixels from the top of the window to the container's top edge in its initial,
   * non-fullscreen position; set in onCreate and reduced again in onViewCreated when the title bar
   * takes space.
   */
  public int initTopOffsetPx;
  
  public HalfPageParams launchParam;
  
  public View fadeStatusBar;
  public FrameLayout fadeTitleLayout;
  
  public FullScreenListener fullScreenListener;
  
  public boolean fullScreenStatus;
  /**
   * Copy of the final initial offset, taken in onViewCreated; getContainerHeight derives the
   * visible height from it.
   */
  public int containerOffset;
  
  /**
   * Set by onPause and read by onStart to pick the re-enter animation instead of the first-enter
   * one.
   */
  public boolean paused;
  public Disposable stateSubscription;
  public LifecyclePresenter tradeNoticePresenter;
  public PageHost<?> draggableWeb;
  public DragContainerView dragContainer;
  /**
   * Drag permission as last requested; forbidWebDrag may hold it back from dragContainer while the
   * keyboard is shown.
   */
  public boolean canDrag;
  public LiveCartTradeNotice liveCartNotice;
  public KeyboardLayoutHelper keyboardAdjuster;
  public ContainerClickOutsideConfig closeOnClickOutside;
  
  @Override
  public void onPause() {
    super.onPause();
    this.paused = true;
  }
  
  @Override
  public boolean isOverlapStatusBar() {
    return false;
  }
  
  @Override
  public void dismissSafely() {
    // The listener is notified before dismissing, so it hears about leaving full screen even when
    // the dialog closes from the expanded state.
    notifyExitFullScreen();
    super.dismissSafely();
  }
  
  public final void notifyExitFullScreen() {
    if (this.fullScreenListener != null) {
      this.fullScreenListener.exitFullScreen();
    }
    
  }
  
  @Override
  public String getContainerType() {
    return "DraggableFragment";
  }
  
  @Override
  public boolean isDialog() {
    return true;
  }
  
  @Override
  public String getPageParams() {
    return "";
  }
  
  @Override
  public void close() {
    notifyExitFullScreen();
    super.dismissSafely();
  }
  
  @Override
  public boolean isDraggable() {
    return true;
  }
  
  @Override
  public void setCloseContainerOnClickOutside(ContainerClickOutsideConfig config) {
    this.closeOnClickOutside = config;
  }
  
  @Override
  public boolean isHalfContainerStatus() {
    return !this.fullScreenStatus;
  }
  
  @Override
  public int getPageId() {
    // A positive page id from the launch parameters wins; otherwise the fixed id 213 is returned.
    if (this.launchParam != null && this.launchParam.mPageInterface > 0) {
      return this.launchParam.mPageInterface;
    }
    return 213;
  }
  
  /**
   * Prefers the current activity's window height and falls back to the application's screen height
   * when there is no activity or the window reports zero or less.
   */
  public final int getScreenHeight() {
    FragmentActivity act = null;
    if (DeviceInfo2.getHostInterface() != null) {
      act = DeviceInfo2.getHostInterface().getCurrentActivity();
    }
    if (act != null) {
      int height = DisplayUtils.getWindowHeight(act);
      if (height > 0) {
        return height;
      }
    }
    
    return com.velbeno.utility.AppUtils2.getScreenHeight(DeviceInfo2.getApplication());
  }
  
  /**
   * Records the fullscreen flag every time, but only reshapes the outline when a presenter exists
   * and the fade title is not visible. Fullscreen clips to square corners (radius 0); the partial
   * state uses the web fragment's cornerRadius. Both branches set isDialog on the fragment.
   */
  public final void updateClipOutline(boolean fullscreen) {
    this.fullScreenStatus = fullscreen;
    if (draggableWeb != null && (fadeTitleLayout == null || fadeTitleLayout.getVisibility() != View.VISIBLE)) {
      if (fullscreen) {
        ((OverseaWebPresenter) draggableWeb).fragment.isDialog = true;
        LinearLayout container = ((OverseaWebPresenter) draggableWeb).fragment.contentLayout;
        if (container != null) {
          container.setOutlineProvider(new RoundedOutlineProvider(container, 0));
          container.setClipToOutline(true);
        }
      } else {
        int radius = ((OverseaWebPresenter) draggableWeb).fragment.cornerRadius;
        ((OverseaWebPresenter) draggableWeb).fragment.isDialog = true;
        LinearLayout container = ((OverseaWebPresenter) draggableWeb).fragment.contentLayout;
        if (container != null) {
          container.setOutlineProvider(new RoundedOutlineProvider(container, radius));
          container.setClipToOutline(true);
        }
        
      }
    }
    
  }
  
  /**
   * Static so a click dispatcher can call it; it notifies the listener itself and then uses
   * superDismissSafely, so the overriding dismissSafely does not send a second notification.
   */
  public static void onCloseClicked(OverseaDraggableWebFragment fragment, View view) {
    fragment.notifyExitFullScreen();
    fragment.superDismissSafely();
  }
  
  /**
   * Handles the states emitted by the drag container: 2 expands to full screen, 1 dismisses, 0
   * only reports leaving full screen, and any other value changes nothing here. Every value,
   * including unknown ones, is still forwarded to the live-cart notice when one exists.
   */
  public static void onDragStateChanged(OverseaDraggableWebFragment fragment, Integer state) {
    switch (state) {
      case 2:
        // The outline is only switched on the first transition to 2; repeated 2 emissions still
        // notify the listener and reset the alphas.
        if (!fragment.fullScreenStatus) {
          fragment.updateClipOutline(true);
        }
        if (fragment.fullScreenListener != null) {
          fragment.fullScreenListener.enterFullScreen();
        }
        // Full opacity makes the fading status bar and title fully shown once the page fills the
        // screen.
        fragment.fadeStatusBar.setAlpha(1.0F);
        fragment.fadeTitleLayout.setAlpha(1.0F);
        break;
      case 1:
        fragment.notifyExitFullScreen();
        fragment.superDismissSafely();
        break;
      case 0:
        fragment.notifyExitFullScreen();
        break;
      default:
        break;
    }
    
    if (fragment.liveCartNotice != null) {
      fragment.liveCartNotice.dragStateSubject.onNext(state);
    }
    
  }
  
  /**
   * The URL is passed through the registered rewriter if there is one, and a null result keeps the
   * original. The caller's params object itself gets the new URL before it is stored under the
   * "WebLaunchParam" key that onCreate reads back.
   */
  public static OverseaDraggableWebFragment newInstance(HalfPageParams params) {
    String url = params.url;
    UrlRewriter urlInterceptor = UrlRewriteRegistry.Holder.INSTANCE.get();
    if (urlInterceptor != null) {
      String s = urlInterceptor.rewrite(url);
      if (s != null) {
        url = s;
      }
    }
    params.url = url;
    OverseaDraggableWebFragment fragment = new OverseaDraggableWebFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("WebLaunchParam", params);
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override
  public void clearDraggableScrollView() {
    Objects.requireNonNull(this.draggableWeb);
  }
  
  @Override
  public void forbidWebDrag(ForbidDragParams params) {
    // Enabling is held back while the keyboard adjuster reports the keyboard as shown, but
    // disabling always reaches the container at once. The stored canDrag still changes in both
    // cases.
    this.canDrag = !params.isForbid();
    if (this.keyboardAdjuster == null || !this.keyboardAdjuster.keyboardShown || !this.canDrag) {
      this.dragContainer.setCanDrag(this.canDrag);
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    HalfPageParams params = (HalfPageParams) getArguments().get("WebLaunchParam");
    this.launchParam = params;
    // The Krn decorator is used only for redirect URLs in portrait; landscape or other URLs get
    // the regular web presenter.
    boolean redirectUrl = Krn.INSTANCE.isRedirectUrl(this.launchParam.url);
    boolean landscape = com.velbeno.utility.AppUtils2.isLandscape(DeviceInfo2.getHostInterface().getCurrentActivity());
    if (redirectUrl && !landscape) {
      this.draggableWeb = Krn.INSTANCE.createDraggableDecorator(Uri.parse(Krn.INSTANCE.buildKrnUrl(this.launchParam.url)));
    } else {
      this.draggableWeb = new OverseaWebPresenter();
    }
    
    ((WebPageLifecycleCallbacks<?>) this.draggableWeb).page = this;
    OverseaWebPresenter overseaDraggableWeb = (OverseaWebPresenter) this.draggableWeb;
    // Yoda initialisation is started here, before the web fragment is built; onViewCreated later
    // attaches the fragment through an init callback.
    KwaiYoda.startInit();
    OverseaWebFragment webFragment = OverseaWebFragment.newInstance(this.launchParam);
    overseaDraggableWeb.fragment = webFragment;
    webFragment.pageListener = new DraggablePageListener(this);
    webFragment.inDraggableContainer = true;
    // Dragging is allowed only when fullScreen is non-empty and not "0" and launchType is 1; for
    // example fullScreen "1" with launchType 1 gives true, while launchType 2 gives false whatever
    // fullScreen holds.
    this.canDrag = !(TextUtils.isEmpty(this.launchParam.fullScreen) || "0"
            .equals(this.launchParam.fullScreen)) && this.launchParam.launchType == 1;
    // Offset priority: an aspect ratio in the URL, then a height fraction in (0, 1], then a height
    // above 1 taken as dp. With screen height 2000 and width 1000, ratio 1.0 gives 2000 - 1000 =
    // 1000; height 0.6 gives 2000 - 1200 = 800. When none apply the offset stays 0.
    int screenHeight = getScreenHeight();
    float ratio = WebUrlUtils.getAspectRatio(this.launchParam.url);
    if (ratio > 0.0F) {
      this.initTopOffsetPx = screenHeight - ((int) (com.velbeno.utility.AppUtils2.getScreenWidth(DeviceInfo2.getApplication()) / ratio));
    } else if (this.launchParam.height > 0.0F && this.launchParam.height <= 1.0F) {
      this.initTopOffsetPx = (int) (screenHeight - screenHeight * this.launchParam.height);
    } else if (this.launchParam.height > 1.0F) {
      this.initTopOffsetPx = screenHeight - com.velbeno.utility.AppUtils2.dip2px(DeviceInfo2.getApplication(), params.height);
    }
    
    // The status bar height is always subtracted, so with a bar of 80 the examples above become
    // 920 and 720, and the no-match case becomes -80.
    this.initTopOffsetPx -= statusBarHeight;
    
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (this.getView() != null) {
      // The presenter is created whenever a view exists, but it only reaches BIND with a caller
      // when live parameters are present; onDestroyView sends DESTROY in either case.
      tradeNoticePresenter = new LifecyclePresenter();
      
      if (this.launchParam.mLaunchParamLive != null) {
        DownloadLogger.INSTANCE.info("OverseaDraggableWebFragment", "addLiveCartTradeNoticePresenter");
      }
            
      tradeNoticePresenter.callerContext.rootView = this.getView();
      tradeNoticePresenter.dispatchState(PresenterLifecycle.State.CREATE);
      if (this.launchParam.mLaunchParamLive != null) {
        // The notice gets the offset before onViewCreated's title-bar adjustment only if that
        // already ran; it receives the current value of initTopOffsetPx at this point.
        this.liveCartNotice = new LiveCartTradeNotice(this.launchParam.mLaunchParamLive, this.initTopOffsetPx);
        tradeNoticePresenter.callerContext.callers = new Object[] {this.liveCartNotice};
        tradeNoticePresenter.dispatchState(PresenterLifecycle.State.BIND);
      }
      
    }
  }
  
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // setStyle must run before super.onCreateDialog, since DialogFragment builds the dialog from
    // the style and theme set at that moment.
    if (this.launchParam.isTransparent) {
      this.setStyle(STYLE_NO_TITLE, R.style.half_web_transparent_dialog);
    } else {
      this.setStyle(STYLE_NORMAL, R.style.half_web_dialog);
    }
    return super.onCreateDialog(savedInstanceState);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return ActivityContentHelper.inflate(inflater, R.layout.oversea_draggable_web_fragment, container, false);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Event-bus registration and both stack pushes are undone in onDestroyView; the two must stay
    // paired or the fragment stays reachable after its view is gone.
    EventBusUtils.register(this);
    FragmentStack.Holder.instance.fragments.push(this);
    PageStack.Holder.instance.push(this);
    fadeStatusBar = view.findViewById(R.id.fade_status_bar);
    view.findViewById(R.id.draggable_root_view);
    ViewGroup.LayoutParams lp = fadeStatusBar.getLayoutParams();
    // The fade status bar view is sized to the real status bar height so it can cover it exactly
    // when made opaque.
    lp.height = statusBarHeight;
    fadeStatusBar.setLayoutParams(lp);
    fadeTitleLayout = view.findViewById(R.id.fade_title_layout);
    if (launchParam.isTransparent) {
      // INVISIBLE hides the bars but keeps their space, so the placeholder below still takes space
      // and the title-bar offset is still subtracted.
      fadeStatusBar.setVisibility(View.INVISIBLE);
      fadeTitleLayout.setVisibility(View.INVISIBLE);
    }
    TextView titleTextView = view.findViewById(R.id.fade_title);
    String title = launchParam.title;
    if (!TextUtils.isEmpty(title)) {
      titleTextView.setText(title);
    } else {
      fadeTitleLayout.setVisibility(View.GONE);
    }
    
    // The placeholder copies the title layout's visibility; unless it is GONE its height is
    // reserved and taken off the initial offset, e.g. 720 - a title bar of 100 = 620.
    View placeholder = view.findViewById(R.id.title_bar_placeholder);
    placeholder.setVisibility(fadeTitleLayout.getVisibility());
    if (View.GONE != placeholder.getVisibility()) {
      initTopOffsetPx -= titleBarHeight;
    }
    ImageView close = view.findViewById(R.id.fade_close);
    close.setOnClickListener(new ClickDispatcher(this, 2));
    dragContainer = view.findViewById(R.id.frg_container);
    dragContainer.setCanDrag(canDrag);
    FrameLayout mask = view.findViewById(R.id.mask_layout);
    if (!launchParam.hideMask) {
      boolean hasMask = false;
      String argbColor = null;
      // Only a nine-character value starting with '#' is used; any other non-empty value leaves
      // the mask's layout background as it is. For example "#11223344" becomes "#44112233", which
      // Color.parseColor reads as alpha 0x44.
      if (!TextUtils.isEmpty(launchParam.maskColor)) {
        char[] chars = launchParam.maskColor.toCharArray();
        if (chars[0] == '#' && chars.length == 9) {
          hasMask = true;
          // Moves the alpha from the end (#RRGGBBAA) to the front (#AARRGGBB)
          char[] argb = new char[9];
          argb[0] = chars[0];
          argb[1] = chars[7];
          argb[2] = chars[8];
          System.arraycopy(chars, 1, argb, 3, 6);
          // The reordered value is kept locally, so launchParam keeps the original format.
          argbColor = new String(argb);
        }
      }
      if (hasMask) {
        mask.setBackgroundColor(Color.parseColor(argbColor));
      }
    }
    
    // Any exception here is printed and view setup continues, so the web fragment simply is not
    // attached through the init callback.
    try {
      OverseaWebPresenter overseaDraggableWeb = (OverseaWebPresenter) this.draggableWeb;
      Objects.requireNonNull(overseaDraggableWeb);
      KwaiYoda.addInitCallback(new WebFragmentAttachTask(overseaDraggableWeb, this));
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    // Every drag-state emission is routed to onDragStateChanged until onDestroyView disposes this
    // subscription.
    stateSubscription = dragContainer.getStateObservable().subscribe(state -> onDragStateChanged(this, state));
    
    // launchType 1 starts at the computed partial offset; any other type opens directly in state 2
    // with the bars already opaque.
    if (launchParam.launchType == 1) {
      dragContainer.setInitTopOffsetPx(initTopOffsetPx);
    } else {
      fadeStatusBar.setAlpha(1.0F);
      fadeTitleLayout.setAlpha(1.0F);
      dragContainer.setState(2);
    }
    
    dragContainer.setClickSpaceListener(new SpaceClickHandler(this));
    int halfInitTopOffset = this.initTopOffsetPx / 2;
    // containerOffset is taken only after the title-bar subtraction, so it matches the position
    // the container actually starts at.
    this.containerOffset = this.initTopOffsetPx;
    dragContainer.setWebViewDraggedListener(new WebViewDragHandler(this, halfInitTopOffset));
    
    // The adjuster is built if either the launch flag or an "adjustKeyboard" query parameter of
    // true asks for it; the default is false.
    if (launchParam.shouldAdjustKeyboard || GameUtils
            .getBooleanQueryParam(Uri.parse(launchParam.url), "adjustKeyboard", false)) {
      keyboardAdjuster = new KeyboardLayoutHelper(this, new FragmentDragHost(this));
    }
    
  }
  
  @Override
  public int getContainerHeight() {
    // Visible height is the screen height minus the container offset, converted from px to dp;
    // e.g. 2000 - 620 = 1380 px at density 3 is 460 dp.
    int overlapHeight = com.velbeno.utility.AppUtils2.px2dip(DeviceInfo2.getApplication(), getScreenHeight() - this.containerOffset);
    return overlapHeight;
  }
  
  @Override
  public void sendResumeEvent() {
    OverseaWebPresenter draggableWeb = (OverseaWebPresenter) this.draggableWeb;
    // Nothing is sent until the web fragment and its web view exist; the JSON payload is always
    // {"success":"1"} under the event name "half_web_resume".
    if (draggableWeb.fragment != null && draggableWeb.fragment.webView != null) {
      try {
        JSONObject resultJson = new JSONObject();
        resultJson.put("success", "1");
        WebEventDispatcher.getInstance().dispatchEvent(draggableWeb.fragment
                .webView, "half_web_resume", resultJson
                .toString(), true);
      } catch (JSONException ex) {
        ex.printStackTrace();
      }
      
    }
  }
  
  @Override
  public void onStart() {
    super.onStart();
    // The presenter is handed to the container on every start, before the early return for a
    // missing dialog.
    this.dragContainer.setIDraggableWeb(this.draggableWeb);
    if (this.getDialog() == null) {
      return;
    }
    Window win = this.getDialog().getWindow();
    if (!this.launchParam.isTransparent) {
      if (paused) {
        win.setWindowAnimations(R.style.half_web_reenter_animation);
      } else {
        win.setWindowAnimations(R.style.half_web_enter_animation);
      }
    } else {
      // Transparent launches get a fully transparent window with no dim, full width (-1,
      // MATCH_PARENT) and the activity's window height.
      win.setBackgroundDrawable(new ColorDrawable(0));
      win.setDimAmount(0.0F);
      if (((OverseaWebPresenter) this.draggableWeb).fragment.webView != null) {
        ((OverseaWebPresenter) this.draggableWeb).fragment.webView
          .setBackgroundColor(ActivityContentHelper.getColor(getResources(), R.color.half_web_transparent_background));
      }
      
      if (getActivity() != null) {
        win.setLayout(-1, DisplayUtils.getWindowHeight(this.getActivity()));
      }
    }
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventCloseHalfWeb(CloseHalfWebEvent event) {
    notifyExitFullScreen();
    super.dismissSafely();
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventExpand(ExpandHalfWebEvent event) {
    // Expanding animates to state 2 and collapsing to state 0; the resulting emissions go through
    // onDragStateChanged like manual drags.
    if (event.expand) {
      this.dragContainer.animateToState(2);
    } else {
      this.dragContainer.animateToState(0);
    }
    
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    FragmentStack.Holder.instance.fragments.remove(this);
    notifyExitFullScreen();
    // Notifying and then dropping the listener means no later dismissal path can reach it.
    this.fullScreenListener = null;
    
    if (stateSubscription != null) {
      stateSubscription.dispose();
    }
    
    // Removes the global-layout listener from the adjuster's dialog decor view, clears its
    // references and cancels any running animation on the drag view, so neither callbacks nor
    // animations run after the view is torn down.
    KeyboardLayoutHelper keyboardAdjuster = this.keyboardAdjuster;
    if (keyboardAdjuster != null) {
      DialogFragment dialogFragment = keyboardAdjuster.dialogFragment;
      if (dialogFragment != null) {
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
          Window window = dialog.getWindow();
          if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
              ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
              if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(keyboardAdjuster.layoutListener);
              }
            }
          }
        }
      }
      keyboardAdjuster.layoutListener = null;
      keyboardAdjuster.dialogFragment = null;
      KeyboardLayoutHelper.DragHost viewProvider = keyboardAdjuster.dragHost;
      if (viewProvider != null) {
        View targetView = ((FragmentDragHost) viewProvider).getDragView();
        if (targetView != null) {
          ViewPropertyAnimator animator = targetView.animate();
          if (animator != null) {
            animator.cancel();
          }
        }
      }
      keyboardAdjuster.dragHost = null;
    }
    
    if (this.tradeNoticePresenter != null) {
      this.tradeNoticePresenter.dispatchState(PresenterLifecycle.State.DESTROY);
    }
    
    EventBusUtils.unregister(this);
    // Removal from the page stack comes last, after event-bus unregistration.
    PageStack.Holder.instance.removeAndResume(this);
  }
  
  /**
   * Lets the static helpers reach the base dismissSafely directly, skipping the override that
   * would notify the listener a second time.
   */
  private void superDismissSafely() {
    super.dismissSafely();
  }
}
