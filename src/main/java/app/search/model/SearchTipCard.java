package app.search.model;

import com.velbeno.gifshow.model.CDNUrl;

public class SearchTipCard {
    @ed.c_2("actionLink")
    public String actionLink;
    @ed.c_2("buttonText")
    public String buttonText;
    /**
     * Array of CDNUrl entries, like BannerInfo.mImageUrl.
     */
    @ed.c_2("iconUrls")
    public CDNUrl[] iconUrls;
    @ed.c_2("subtitle")
    public String subtitle;
    @ed.c_2("title")
    public String title;
}
