package app.hosts;

import android.content.Context;
import android.net.Uri;

/**
 * Takes over every valid link the router is given, in place of the route table.
 */
public interface UriHandler {
    void handle(Context context, Uri uri);
}
