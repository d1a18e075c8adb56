/*
 * Serializable pair of a CDN name and a URL read by Gson, with a one-line toString for inspection.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ColdStartInviteCdn implements Serializable {
  @SerializedName("cdn")
  public String cdn;
  @SerializedName("url")
  public String url;

  /**
   * A real no-argument constructor lets Gson build the object through it rather than bypassing
   * constructors.
   */
  public ColdStartInviteCdn() {
  }

  @Override
  public String toString() {
    return "ColdStartInviteCdn{cdn='" + this.cdn + '\'' + ", url='" + this.url + '\'' + '}';
  }
}
