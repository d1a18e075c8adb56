/*
 * Serializable Gson model of one share item's settings: short and long links, the
 * directSharePlatform value, a result code, a nested display style, a dialog info object and a
 * client log string. toString prints the result, the short link and the style.
 */
package app.response;

import app.share.ShareContentType;
import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.share.bean.UserBackDialogInfo;

import java.io.Serializable;

public class ShareItemConfig implements Serializable {
  private static final long serialVersionUID = -8834698957944955707L;
  /**
   * 分享链接
   */
  @SerializedName(value = "shortlink")
  public String mShortlink;
  /**
   * 分享长链接
   */
  @SerializedName(value = "longlink")
  public String mLongLink;
  /**
   * 当前渠道信息
   */
  @SerializedName(value = "directSharePlatform")
  public String mEncryptPhoneNumber;
  /**
   * Plain int code, 0 when absent.
   */
  @SerializedName(value = "result")
  public int mResult;
  @SerializedName(value = "styleConfig")
  public ShareItemStyle mShareItemStyle;

  @Override
  public String toString() {
    // A null style prints as an empty string instead of null.
    return "ShareItemConfig{"
            + "mResult="
            + mResult
            + ", mShortlink='"
            + mShortlink
            + '\''
            + ", mShareItemStyle="
            + (mShareItemStyle == null ? "" : mShareItemStyle.toString())
            + '}';
  }

  /**
   * Parsed like the fields above; declaration order after toString does not affect JSON mapping.
   */
  @SerializedName(value = "dialogInfo")
  public UserBackDialogInfo userBackDialogInfo;

  @SerializedName(value = "clientLog")
  public String mClientLog;

  /**
   * Nested display style: share text, cover text and link, a header image string and a content
   * type that stays LINK_TEXT when the key is absent.
   */
  public static final class ShareItemStyle implements Serializable {

    private static final long serialVersionUID = 3913436321891987074L;
    @SerializedName(value = "description")
    public String mShareText;
    @SerializedName(value = "coverDesc")
    public String mCoverDesc;
    @SerializedName(value = "coverLink")
    public String mCoverLink;
    /**
     * 头像资源
     */
    @SerializedName(value = "metaHeadPic")
    public String mShareImg;
    /**
     * 分享内容类型
     */
    @SerializedName(value = "contentType")
    public ShareContentType mShareContentType = ShareContentType.LINK_TEXT;

    /**
     * Prints the content type first, then the four strings in quotes.
     */
    @Override
    public String toString() {
      return "ShareItemStyle{"
              + "mShareContentType="
              + mShareContentType
              + ", mShareText='"
              + mShareText
              + '\''
              + ", mCoverDesc='"
              + mCoverDesc
              + '\''
              + ", mCoverLink='"
              + mCoverLink
              + '\''
              + ", mShareImg='"
              + mShareImg
              + '\''
              + '}';
    }
  }
}
