package com.velbeno.gifshow.api.share;

import app.response.ShareItemConfig;
import app.response.SharePanelResponse;
import app.share.ShareContentType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What one share carries: the link, text and media handed to a share platform, the platform's
 * share config once the backend gave it, and the params the share log and the link take along.
 */
public class ShareModel implements Cloneable {
  public String shareUrl;
  public String originalUrl;
  public String shortUrl;
  public String longUrl;
  public boolean useLongUrl;
  public boolean useSignedUrl;
  public boolean shortenEnabled = true;
  public boolean shortened;
  public boolean appendShareParams;
  public String title;
  public String shareTitle;
  public String description;
  public String author;
  public File mediaFile;
  public File shareFile;
  public String shareId;
  public String shareType;
  public String shareItemType;
  public String shareObjectType;
  public String shareScene;
  public String shareBiz;
  public String shareSource;
  public String shareSourceType;
  public String resourceType = "unknown";
  public String type;
  public String panelType;
  public String position;
  public boolean showPanel = true;
  public boolean directShare;
  public String sourceTag;
  public List<String> sourceTags;
  public List<String> actionTags;
  public List<String> referActions;
  public List<String> referShareIds;
  public Map<String, String> extraParams;
  public JsonElement extraInfo;
  public JsonObject logParams = new JsonObject();
  public ShareItemConfig shareItemConfig;
  public boolean useShortLinkDescription;
  public String shareStyleBiz;
  public String shareStyleId;
  public String shareStyleType;
  public String shareStyleExtra;
  public String errorMessage;
  public String lastStartPlatformErrorMsg;
  /** The tag a "tag" share is about, e.g. "puzzle". */
  public String tagInfo;
  /** The panel setup the backend gave for this share. */
  public SharePanelResponse.SharePanelData panelData;
  public EffectConfig effectConfig;
  /** What a web page's share names: its text, its site's name and url, the user on the platform. */
  public String caption;
  public String siteName;
  public String siteUrl;
  public String platformUid;

  public void setUrl(String url) {
    shareUrl = url;
  }

  public void setShortUrl(String url) {
    shortUrl = url;
  }

  /** The share text the platform's config gives, or null. */
  public String getShareText() {
    ShareItemConfig.ShareItemStyle style = shareItemConfig == null ? null : shareItemConfig.mShareItemStyle;
    return style == null ? null : style.mShareText;
  }

  /** The content type the platform's config asks for; a plain link and text without one. */
  public ShareContentType getShareContentType() {
    ShareItemConfig.ShareItemStyle style = shareItemConfig == null ? null : shareItemConfig.mShareItemStyle;
    return style == null || style.mShareContentType == null ? ShareContentType.LINK_TEXT : style.mShareContentType;
  }

  public ShareContentType getContentType() {
    return getShareContentType();
  }

  public ShareContentType getShareContent() {
    return getShareContentType();
  }

  public ShareContentType getContentStyle() {
    return getShareContentType();
  }

  /** The short link the platform's config gives for copying, or null. */
  public String getCopyUrl() {
    return shareItemConfig == null ? null : shareItemConfig.mShortlink;
  }

  /** Adds a param that the share log takes along. */
  public void putShareParam(String key, String value) {
    logParams.addProperty(key, value);
  }

  public void putParam(String key, String value) {
    putShareParam(key, value);
  }

  /** A copy whose lists and log params can change without touching this one. */
  public ShareModel copy() {
    try {
      ShareModel copy = (ShareModel) super.clone();
      copy.logParams = logParams.deepCopy();
      copy.sourceTags = sourceTags == null ? null : new ArrayList<>(sourceTags);
      copy.actionTags = actionTags == null ? null : new ArrayList<>(actionTags);
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  public String toDescription() {
    return "ShareModel{shareId=" + shareId + ", shareUrl=" + shareUrl + ", title=" + title
        + ", resourceType=" + resourceType + ", shareItemType=" + shareItemType + ", position=" + position + '}';
  }

  public String toLogString() {
    return toDescription() + " logParams=" + logParams;
  }

  /** A tip shown over a share target. */
  public static class Tips {
    /** The tip's text; the bubble keeps its own when empty. */
    public String mText;
  }

  /** Which channel's icon pulses in the share panel. */
  public static class EffectConfig {
    public String mShowEffectChannel;
  }
}
