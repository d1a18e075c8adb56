/*
 * Gson model for a search banner: the keys actionType, actionUrl, id and resourceUrl fill the
 * m-prefixed fields, and enabled is matched by its own field name.
 */
package app.search.model;

import com.velbeno.gifshow.model.CDNUrl;

public class BannerInfo {
    public boolean enabled;
    @com.google.gson.annotations.SerializedName("actionType")
    public String mActionType;
    @com.google.gson.annotations.SerializedName("actionUrl")
    public String mActionUrl;
    @com.google.gson.annotations.SerializedName("id")
    public int mBannerId;
    @com.google.gson.annotations.SerializedName("resourceUrl")
    public CDNUrl[] mImageUrl;
}
