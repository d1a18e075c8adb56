package app.search.model;

import com.velbeno.gifshow.model.CDNUrl;

public class BannerInfo {
    public boolean enabled;
    @ed.c_2("actionType")
    public String mActionType;
    @ed.c_2("actionUrl")
    public String mActionUrl;
    @ed.c_2("id")
    public int mBannerId;
    /**
     * The JSON key resourceUrl is read into mImageUrl.
     */
    @ed.c_2("resourceUrl")
    public CDNUrl[] mImageUrl;
}
