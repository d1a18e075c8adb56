/*
 * Serializable Gson model pairing a QPhoto with a long link string through private fields and
 * getter and setter pairs.
 */
package app.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.QPhoto;

import java.io.Serializable;

/**
 * Gson sets the private fields by reflection from their keys, so the setters are only for code
 * that builds the object itself.
 */
public class PhotoLinkInfo implements Serializable {
  /** * 当前作品 */
  @SerializedName(value = "photo")
  private QPhoto mQPhoto;
  /**
   * * 长链接
   */
  @SerializedName(value = "link")
  private String mLongLink;

  /**
   * Explicit no-argument constructor, so Gson can build the object through a real constructor.
   */
  public PhotoLinkInfo() { }

  public QPhoto getQPhoto() {
    return mQPhoto;
  }

  public String getLongLink() {
    return mLongLink;
  }

  public void setQPhoto(QPhoto qPhoto) {
    this.mQPhoto = qPhoto;
  }

  public void setLongLink(String longLink) {
    this.mLongLink = longLink;
  }
}
