/*
 * Gson model of a search tip card with title, subtitle, button text, action link and icon URLs;
 * iconUrls stays null when its key is absent.
 */
package app.search.model;

import com.velbeno.gifshow.model.CDNUrl;

public class SearchTipCard {
    @com.google.gson.annotations.SerializedName("actionLink")
    public String actionLink;
    @com.google.gson.annotations.SerializedName("buttonText")
    public String buttonText;
    @com.google.gson.annotations.SerializedName("iconUrls")
    public CDNUrl[] iconUrls;
    @com.google.gson.annotations.SerializedName("subtitle")
    public String subtitle;
    @com.google.gson.annotations.SerializedName("title")
    public String title;
}
