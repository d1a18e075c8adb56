/*
 * Serializable model of a live PK match holding room and match ids, the opponent's id, name and
 * URL, result and status codes, and both sides' win combos. The match fields are private and
 * reached through getter and setter pairs, while the two combo counters are public and read
 * directly. Only hostname and the combo fields carry explicit JSON names; the other fields are
 * matched by their Java names under Gson's default naming, so renaming them changes the keys they
 * read.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LivePkInfo implements Serializable {

  public static class LivePkRoom {

  }

  private LivePkRoom livePk;
  /**
   * The hyphenated key host-name cannot be a Java identifier, so the annotation supplies it.
   */
  @SerializedName("host-name")
  private String hostname;
  private boolean isFollowPkGuest;
  private int livePkRoomId;
  private int pkId;
  private long pkUserId;
  private String pkUserName;
  private String pkUserUrl;
  /**
   * result and status are plain int codes, 0 until a key or setter sets them.
   */
  private int result;
  private int status;

  /**
   * 你方（自己）已方连击数
   */
  @SerializedName(value = "masterWinCombo")
  public long mSelfWinCombo;
  /**
   * 对方已方连击数
   */
  @SerializedName(value = "guestWinCombo")
  public long mOppositeWinCombo;

  public String getHostname() {
    return hostname;
  }

  public int getLivePkRoomId() {
    return livePkRoomId;
  }

  public int getPkId() {
    return pkId;
  }

  public long getPkUserId() {
    return pkUserId;
  }

  public String getPkUserName() {
    return pkUserName;
  }

  public String getPkUserUrl() {
    return pkUserUrl;
  }

  public int getResult() {
    return result;
  }

  public int getStatus() {
    return status;
  }

  /**
   * Reads isFollowPkGuest, which setIsFollowPkGuest writes.
   */
  public boolean isIsFollowPkGuest() {
    return isFollowPkGuest;
  }

  public LivePkRoom getLivePk() {
    return null;
  }

  public void setLivePk(LivePkRoom livePk) {
  }

  public void setHostname(String hostname) {
    this.hostname = hostname;
  }

  public void setIsFollowPkGuest(boolean isFollowPkGuest) {
    this.isFollowPkGuest = isFollowPkGuest;
  }

  public void setLivePkRoomId(int livePkRoomId) {
    this.livePkRoomId = livePkRoomId;
  }

  public void setPkId(int pkId) {
    this.pkId = pkId;
  }

  public void setPkUserId(long pkUserId) {
    this.pkUserId = pkUserId;
  }

  public void setPkUserName(String pkUserName) {
    this.pkUserName = pkUserName;
  }

  public void setPkUserUrl(String pkUserUrl) {
    this.pkUserUrl = pkUserUrl;
  }

  public void setResult(int result) {
    this.result = result;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
