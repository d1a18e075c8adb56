/*
 * Walks a list of URI interceptors by position: proceed() builds the chain for position + 1 and
 * passes it to the interceptor at the current position, which may continue by calling proceed() on
 * it. Once the position is past the last interceptor, a toast is shown and the hosting activity is
 * finished. All chains built from one start share a single interceptors list.
 */
package app.intercept2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;

import java.util.List;

public final class InterceptorChain implements Interceptor2.Chain {

  public final List<Interceptor2> interceptors;

  public final int position;

  public final Uri uri;

  public final Bundle extras;

  public final Context context;

  public int callCount;

  public InterceptorChain(
      List<Interceptor2> interceptors,
      int position,
      Uri uri,
      Context context,
      Bundle extras) {
    this.interceptors = interceptors;
    this.position = position;
    this.uri = uri;
    this.extras = extras;
    this.context = context;
  }

  public void proceed(Context context, Uri data, Bundle extras) {
    if (position >= interceptors.size()) {
      Toaster.makeTextRes(R.string.e7f);
      finish();
      return;
    }

    // Call the next interceptor in the chain.
    callCount++;
    // A chain may advance only once, so a second proceed() on the same chain throws rather than
    // rerunning the later interceptors.
    if (callCount > 1) {
      throw new IllegalStateException("uri interceptor " + interceptors.get(position - 1)
              + " must call proceed() exactly once");
    }
    InterceptorChain next = new InterceptorChain(
            interceptors, position + 1, data, context, extras);
    Interceptor2 interceptor = interceptors.get(position);
    interceptor.intercept(next);
  }

  public void finish() {
    // Clears the list that every chain shares, so any chain's next proceed() goes straight to the
    // past-the-end branch.
    interceptors.clear();
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }
}
