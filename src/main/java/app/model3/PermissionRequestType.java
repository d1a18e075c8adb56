/*
 * Permission request kinds that Gson matches by the strings "0", "1" and "2", and getValue returns
 * the same number as an int.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
public enum PermissionRequestType {
  @SerializedName("0")
  NO_PERMISSION_REQUEST(0),

  @SerializedName("1")
  CONTACT_PERMISSION_REQUEST(1),

  @SerializedName("2")
  FACEBOOK_PERMISSION_REQUEST(2);

  private final int mValue;

  public int getValue() {
    return mValue;
  }

  PermissionRequestType(int value) {
    this.mValue = value;
  }
}
