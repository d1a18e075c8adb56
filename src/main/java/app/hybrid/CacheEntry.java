/*
 * Holds one cached web resource: its URL, MIME type, response headers, body bytes and a cache type
 * label, each set once in the constructor.
 */
package app.hybrid;

import java.io.ByteArrayInputStream;
import java.util.Map;

public final class CacheEntry
{
    public final String url;
    public final String mimeType;
    public final Map<String, String> headers;
    public final String cacheType;
    /**
     * A single stream, so each read advances its position and a second reader gets only what
     * remains.
     */
    public final ByteArrayInputStream data;

    public CacheEntry(String url, String mimeType, int statusCode,
                      String description, Map<String, String> headers,
                      ByteArrayInputStream data, String cacheType)
    {
        this.cacheType = cacheType;
        this.url = url;
        this.mimeType = mimeType;
        this.headers = headers;
        this.data = data;
    }
}
