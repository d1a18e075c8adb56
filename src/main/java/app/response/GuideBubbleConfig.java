/*
 * Gson model of a guide bubble: an action, colors as strings, top, bottom, icon and pendant
 * images, text, counts, a display period, layout and priority. Several JSON keys differ from the
 * field names, so the annotation values, not the field names, must match the server.
 */
package app.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.common.Action;
import com.velbeno.gifshow.model.CDNUrl;

public class GuideBubbleConfig {
  @SerializedName(value = "bubbleAction")
  public Action action;
  /**
   * Read from backGroundColor; kept as a raw string and not parsed here.
   */
  @SerializedName(value = "backGroundColor")
  public String bgColor;
  @SerializedName(value = "guideBottomImage")
  public CDNUrl[] bottomImage;
  @SerializedName(value = "guideDesc")
  public String desc;
  /**
   * Filled from showPeriodTime; 0 when the key is missing.
   */
  @SerializedName(value = "showPeriodTime")
  public int duration;
  @SerializedName(value = "entranceUseScheme")
  public boolean entranceUseScheme;
  /**
   * fansCount maps here and likeCount maps to like; both are int, so larger counts do not fit.
   */
  @SerializedName(value = "fansCount")
  public int fans;
  @SerializedName(value = "iconImage")
  public CDNUrl[] iconImage;
  @SerializedName(value = "id")
  public String id;
  @SerializedName(value = "layoutType")
  public int layoutType;
  @SerializedName(value = "likeCount")
  public int like;
  @SerializedName(value = "pendantImage")
  public CDNUrl[] pendantImage;
  @SerializedName(value = "priority")
  public int priority;
  @SerializedName(value = "textColor")
  public String textColor;
  @SerializedName(value = "guideTopImage")
  public CDNUrl[] topImage;
  /**
   * Read from bubbleType as a string, not an enum, so any value is accepted.
   */
  @SerializedName(value = "bubbleType")
  public String type;
}
