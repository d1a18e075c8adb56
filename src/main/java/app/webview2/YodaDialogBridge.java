/*
 * Gives a web page its native UI: a loading view, an error layout with a retry button, a progress
 * dialog, toasts, and a modal dialog whose outcome is sent to the page as a target string. The
 * constructor finds the views under rootView, wires retry to restore the web view and reload it,
 * and shows loading as the launch model asks. Any view may be missing, so most methods null-check.
 * show404Page and resetComponents toggle the web view and the error layout in opposite directions.
 * addComponent and clearComponents keep a single progress dialog in one field.
 */
package app.webview2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import bubble.BubbleConsumer;

import checks.Checks;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.toast.Toaster;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.kernel.loading.YodaLoadingView;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.ToastParams;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.utility.TextUtils;

import dialog.ButtonClickListener;
import dialog.DialogPopup;
import dialog.PopupDialogManager;

import loading.LoadingViewHelper;

import session.SessionLogger;

import popup.PopupListeners;

import component.ComponentRequest;
import component.ComponentResult;
import component.ViewComponent;

import app.webcontainer.ViewComponentManager;


public final class YodaDialogBridge implements ViewComponentManager {
  /**
   * May be null; every lookup through it is guarded.
   */
  public final View rootView;
  public final LaunchModel launchModel;
  /**
   * Always created by the constructor, so methods use it without a null check.
   */
  public LoadingViewHelper loadingHelper;
  public View errorView;
  public TextView errorDescription;
  public TextView retryButton;

  /**
   * Holds the one progress dialog tracked at a time; addComponent replaces it.
   */
  public ProgressDialog progressDialog;

  @Override
  public void clearComponents() {
    ProgressDialog progressDialog = this.progressDialog;
    // Nothing happens when no dialog has been shown or it is already hidden.
    if ((progressDialog == null || !progressDialog.isShowing())) {
      return;
    }

    progressDialog.dismiss();
  }

  @Override
  public int getComponentCount() {
    LoadingViewHelper controller = this.loadingHelper;
    return (controller.dismissLoading());
  }

  public final YodaBaseWebView getWebView() {
    View view = this.rootView;
    // Looked up on every call rather than cached; the result is null when rootView is null or has
    // no child with that id.
    return view != null ? ((YodaBaseWebView) view.findViewById(R.id.webview)) : null;
  }

  @Override
  public void resetComponents() {
    YodaBaseWebView webView = this.getWebView();
    if (webView != null) {
      webView.setVisibility(View.VISIBLE);
    }

    View view = this.errorView;
    if (view != null) {
      view.setVisibility(View.GONE);
    }
  }

  @Override
  public void releaseComponents() {
    // Shows the error page, passing a fixed reason code that is only written to the debug log.
    show404Page(9527);
  }

  public final void showLoadingState(String loadingType, LaunchModel model) {
    YodaBaseWebView webView = this.getWebView();
    SessionLogger sessionLogger;
    // The event is logged only when the web view exists and has a session logger; loading is shown
    // either way.
    if (webView != null && (sessionLogger = webView.getSessionLogger()) != null) {
      sessionLogger.logEvent("loading_shown");
    }

    LoadingViewHelper controller = this.loadingHelper;
    controller.showLoading(model);
  }

  @Override
  public int getStatus() {
    LoadingViewHelper controller = this.loadingHelper;
    return (controller.dismissLoadingIfIdle());
  }

  public final ComponentResult createResult(String target) {
    // Only the target is set; that string is the whole answer the page receives.
    ComponentResult componentResult = new ComponentResult();
    componentResult.mTarget = target;
    return componentResult;
  }

  @Override
  public void showToast(ToastParams toastParams) {
    // "success" gets an icon toast, "error" a custom-text toast, and any other type plain text.
    if (Checks.objectsEqual("success", toastParams.mType)) {
      Toaster.makeIconText(toastParams.mText);
    } else if (Checks.objectsEqual("error", toastParams.mType)) {
      Toaster.makeCustomText(toastParams.mText);
    } else {
      Toaster.makeText(toastParams.mText);
    }
  }

  @Override
  public void addComponent(ViewComponent viewComponent) {
    // The previous dialog is dismissed first; otherwise it would stay on screen after the field is
    // overwritten.
    clearComponents();
    View view = this.rootView;
    Context context = view != null ? view.getContext() : null;
    // A null title or text becomes an empty string. The dialog can be cancelled with back or by
    // touching outside it.
    ProgressDialog progressDialog = ProgressDialog.show(context, TextUtils.emptyIfNull(viewComponent.mTitle),
        TextUtils.emptyIfNull(viewComponent.mText));
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(true);
    this.progressDialog = progressDialog;
  }

  @Override
  public void invokeComponent(ComponentRequest request, final ValueCallback<ComponentResult> callback) {
    YodaBaseWebView webView;
    Activity activity;
    int gravity = 0;

    webView = getWebView();
    // Without a web view, or with a missing or finishing activity, the callback gets "cancel" at
    // once and no dialog is shown.
    if (webView == null) {
      callback.onReceiveValue(createResult("cancel"));
      return;
    }

    activity = com.airbnb.lottie.d.activityOf(webView);
    if (activity == null || activity.isFinishing()) {
      callback.onReceiveValue(this.createResult("cancel"));
      return;
    }

    // Gravity.LEFT, Gravity.RIGHT or Gravity.CENTER_HORIZONTAL
    String alignment = TextUtils.emptyIfNull(request.mAlign);
    // For example, "right" gives 5, and a null align becomes "" and falls to the default 1.
    switch (alignment) {
      case "left":
        gravity = 3;
        break;
      case "right":
        gravity = 5;
        break;
      default:
        gravity = 1;
        break;
    }

    DialogPopup.DialogPopupBuilder dialog = new DialogPopup.DialogPopupBuilder(activity);
    dialog.title = request.mTitle;
    dialog.content = request.mContent;
    dialog.gravity = gravity;

    dialog.cancelListener = new PopupInterface.OnCancelListener() {
      @Override
      public void onCancel(Popup popup, int source) {
        callback.onReceiveValue(createResult("mask"));
      }
    };

    // Both cancel flags come from the request and are set again on the built popup by the action
    // added below, after applyDialogDefaults has run on the builder.
    dialog.canceledOnTouchOutside = request.mDimCancelable;
    dialog.addToWindow = true;
    dialog.cancelable = request.mBackCancelable;

    // Without a dim, the popup background is cleared.
    if (!request.mHaveDim) {
      dialog.background = null;
    }

    // Buttons are added only when the request asks for them; the positive button answers "confirm"
    // and the negative button answers "cancel".
    if (request.mShowPositiveButton) {
      dialog.positiveText = request.mPositiveText;
      dialog.positiveListener = new ButtonClickListener() {
        @Override
        public void onButtonClick(DialogPopup dialogPopup, View view) {
          callback.onReceiveValue(createResult("confirm"));
        }
      };
    }

    if (request.mShowNegativeButton) {
      dialog.negativeText = request.mNegativeText;
      dialog.negativeListener = new ButtonClickListener() {
        @Override
        public void onButtonClick(DialogPopup dialogPopup, View view) {
          callback.onReceiveValue(createResult("cancel"));
        }
      };
    }

    PopupDialogManager.applyDialogDefaults(dialog);
    dialog.actions.add(new BubbleConsumer() {
      @Override
      public void apply(Object obj) {
        DialogPopup dialogPopup = (DialogPopup) obj;
        dialogPopup.setCanceledOnTouchOutside(request.mDimCancelable);
        dialogPopup.builder.cancelable = request.mBackCancelable;
      }
    });
    dialog.visibilityListener = new PopupInterface.OnVisibilityListener() {
      @Override
      public void onDismiss(Popup popup, int reason) {
        // Dismiss reason 1 answers "back" and 2 answers "mask"; other reasons send nothing here,
        // so a button answers only through its own listener.
        if (reason == 1) {
          callback.onReceiveValue(createResult("back"));
        } else if (reason == 2) {
          callback.onReceiveValue(createResult("mask"));
        }
      }

      @Override
      public void onDiscard(Popup popup) {
        // The remaining visibility callbacks delegate to shared default handlers.
        PopupListeners.onDiscard(this, popup);
      }

      @Override
      public void onDismissBeforeAnim(Popup popup, int i) {
        PopupListeners.onDismissBeforeAnim(this, popup, i);
      }

      @Override
      public void onPending(Popup popup) {
        PopupListeners.onPending(this, popup);
      }

      @Override
      public void onShow(Popup popup) {
        PopupListeners.onShow(this, popup);
      }
    };

    dialog.create().show();
  }

  @Override
  public void show404Page(int resultCode) {
    com.facebook.internal.f_2.logDebug(YodaDialogBridge.class.getSimpleName(), "show404Page for reason: " + resultCode);
    // Hides the web view and shows the error layout, the reverse of resetComponents.
    YodaBaseWebView webView = this.getWebView();
    if (webView != null) {
      webView.setVisibility(View.GONE);
    }

    View view = this.errorView;
    if (view != null) {
      view.setVisibility(View.VISIBLE);
    }

    TextView errorView = this.errorDescription;
    // The description and retry texts are loaded from string resources on every call; without a
    // root view or context, the text is set to null.
    if (errorView != null) {
      View rootView = this.rootView;
      Context context;
      CharSequence text = null;

      if (rootView != null && (context = rootView.getContext()) != null) {
        text = context.getText(R.string.dmp);
      }
      errorView.setText(text);
    }

    TextView textView = this.retryButton;
    if (textView != null) {
      View rootView = this.rootView;
      CharSequence charSequence = null;
      if (rootView != null) {
        Context context = rootView.getContext();
        if (context != null) {
          charSequence = context.getText(R.string.dmo);
        }
      }
      textView.setText(charSequence);
    }

  }

  public YodaDialogBridge(View rootView, LaunchModel launchModel) {
    this.rootView = rootView;
    this.launchModel = launchModel;
    View errorLayout = null;
    // The error layout and its children are optional; when the layout is missing, all three error
    // fields stay null.
    if (rootView != null) {
      errorLayout = rootView.findViewById(R.id.error_layout);
    }

    this.errorView = errorLayout;
    this.errorDescription = errorLayout != null ? (TextView) errorLayout.findViewById(R.id.description) : null;
    View errorView = this.errorView;
    this.retryButton = errorView != null ? (TextView) errorView.findViewById(R.id.retry_btn) : null;

    // The helper receives the loading view, or null when there is no root view.
    this.loadingHelper = new LoadingViewHelper(
        rootView != null ? (YodaLoadingView) rootView.findViewById(R.id.loading_view) : null);

    View errorRetryButton = this.errorView;
    if (errorRetryButton != null) {
      // Finds the same retry_btn view that retryButton holds, to attach the click handler.
      errorRetryButton = errorRetryButton.findViewById(R.id.retry_btn);
      if (errorRetryButton != null) {
        errorRetryButton.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public final void onClick(View view) {
                                                AutoLogHelper.logViewOnClick(view);
                                                // Restores the web view's visibility before
                                                // reloading, so the page is visible while it loads.
                                                YodaDialogBridge.this.resetComponents();
                                                YodaBaseWebView webView = YodaDialogBridge.this.getWebView();

                                                if (webView != null) {
                                                  webView.reload();
                                                }
                                              }
                                            }
        );
      }
    }

    if (launchModel != null) {
      String loadingType = launchModel.getLoadingType();

      // With an empty loading type, loading is shown only if the model enables it, using "none" as
      // the type; a non-empty type always shows loading.
      if (android.text.TextUtils.isEmpty(loadingType)) {
        if (launchModel.isEnableLoading()) {
          this.showLoadingState("none", launchModel);
        }
      } else {
        this.showLoadingState(loadingType, launchModel);
      }
    }

  }
}
