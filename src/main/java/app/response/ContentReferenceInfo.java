/*
 * Gson model naming the content something refers to: a user, music with its type, a tag, a live
 * stream and author, a link, a magic face, a location or a web page.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

/**
 * String fields start as "" so a key missing from the JSON leaves an empty string rather than
 * null; musicType defaults to 0.
 */
public final class ContentReferenceInfo {
  @SerializedName("userId")
  public String userId = "";
  @SerializedName("musicId")
  public String musicId = "";
  @SerializedName("musicType")
  public int musicType;
  @SerializedName("tagName")
  public String tagName = "";
  @SerializedName("liveStreamId")
  public String liveStreamId = "";
  @SerializedName("liveAuthorId")
  public String liveAuthorId = "";
  @SerializedName("link")
  public String link = "";
  @SerializedName("magicFaceId")
  public String magicFaceId = "";
  /**
   * Read from the poiId key into a field named locationId.
   */
  @SerializedName("poiId")
  public String locationId = "";
  @SerializedName("webPage")
  public String webPage = "";
}
