// Stand-in for the maker's image library's network layer (com.velbeno.image.network, not served here): what one image fetch measured, as the network producer's extra map.
package com.velbeno.image.network;

import java.util.HashMap;
import java.util.Map;

/**
 * What one image fetch measured; times are elapsedRealtime millis, 0 until reached.
 */
public class ImageHttpStatistics {
    public long mMillisSubmit;
    public long mMillisResponse;
    public long mMillisFetched;
    public int mByteSize;
    public boolean mKimgProxy;
    public String mUrlOrigin;
    public String mCdnCache;
    public String mImageOrigin;

    /** The statistics as the pipeline's extra map of the network producer. */
    public Map<String, String> saveToMap() {
        Map<String, String> map = new HashMap<>();
        map.put("queue_time", Long.toString(mMillisResponse - mMillisSubmit));
        map.put("fetch_time", Long.toString(mMillisFetched - mMillisSubmit));
        map.put("image_size", Integer.toString(mByteSize));
        map.put("kimg_proxy", Boolean.toString(mKimgProxy));
        map.put("url_origin", mUrlOrigin);
        map.put("cdn_cache", mCdnCache);
        map.put("image_origin", mImageOrigin);
        return map;
    }
}
