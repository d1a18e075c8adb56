package app.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.velbeno.utility.TextUtils;

import app.util2.GameUtils;

public final class DeepLinkParser {

  /**
   * Returns the URI associated with the given intent's deep link, if present, otherwise the URI of
   * the intent itself. Returns null if neither are present.
   *
   * <p>Determining the deep link associated with an external intent depends on the following
   * priority:
   *
   * <ol>
   *   <li>If the Intent URI contains a "deep_link_id" query param, then the param value is used as
   *       the deep link.
   *   <li>Or, the deep link is the URI of the Intent itself.
   *   <li>If the URI contains a null value, then no deep link is found.
   * </ol>
   */
  public static Uri getDeepLinkUri(Intent intent) {
    // A null intent throws here; a null data URI makes the method return null.
    Uri intentUri = intent.getData();
    Uri deepLink = null;

    if (intentUri != null) {
      // Check if external Intent URI contains a deep_link_id qparam
      String deepLinkHosted =
          GameUtils.getQueryParamOrEmpty(intentUri, "deep_link_id");

      // deep_link_id is not absent or null.
      if (!TextUtils.isEmpty(deepLinkHosted)) {
        // Any non-empty deep_link_id value is parsed as given, so the result may not share the
        // intent URI's scheme or host.
        deepLink = Uri.parse(deepLinkHosted);
      } else {
        // Deep link is the Intent URI
        deepLink = intentUri;
      }
    }
    return deepLink;
  }
}
