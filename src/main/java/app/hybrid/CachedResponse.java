/*
 * A WebView resource response that also carries the URL it answers and a tag label, both empty
 * strings until set.
 */
package app.hybrid;

import android.webkit.WebResourceResponse;

import java.io.InputStream;

public final class CachedResponse
    extends WebResourceResponse
{
    public String url = "";

    public String tag = "";

    public CachedResponse( String mimeType, String encoding, InputStream data )
    {
        super( mimeType, encoding, data );
    }
}
