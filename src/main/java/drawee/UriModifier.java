/*
 * Returns a UriModifier for a given Uri, which allows chained calls.
 */
package drawee;

import android.net.Uri;

public interface UriModifier {
    UriModifier withUri(Uri uri);
}
