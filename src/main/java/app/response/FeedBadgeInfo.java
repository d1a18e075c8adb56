/*
 * Gson model of a feed badge: item id, style, show and red-dot types, a landing page code, head
 * image URLs, a user id and an llsid string. Integer codes default to 0 and references to null
 * when their keys are missing.
 */
package app.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

public class FeedBadgeInfo implements Serializable {

  /**
   * transient keeps this out of Java serialization and, under Gson's default exclusions, out of
   * JSON too, so only code sets it.
   */
  public transient String myId;

  @SerializedName(value = "itemId")
  public String mItemId;

  @SerializedName(value = "styleType")
  public int mStyleType;

  @SerializedName(value = "showType")
  public int mShowType;

  @SerializedName(value = "tag")
  public String mTag;

  @SerializedName(value = "redDotType")
  public int mRedDotType;

  @SerializedName(value = "landingPage")
  public int mLandingPage;

  @SerializedName(value = "headurls")
  public CDNUrl[] mHeadUrls;

  @SerializedName(value = "userId")
  public String mUserId;

  @SerializedName(value = "llsid")
  public String mLlsid;

}
