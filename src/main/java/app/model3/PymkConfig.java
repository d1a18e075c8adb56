/*
 * Limits, flags, a permission request kind and nested Facebook and slide-follow settings, all read
 * by Gson. Gson builds the object through the default constructor, so fields with initializers
 * keep those values when their key is absent. Writing an instance with Java serialization needs
 * the nested objects, when set, to be serializable as well.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.SlideFollowPymkConfig;
import com.velbeno.gifshow.model.response.AppConfig.FacebookFriendSilentConfig;
import java.io.Serializable;
import java.util.List;

public final class PymkConfig implements Serializable {

  @SerializedName("limitFollowCount")
  public int mLimitFollowCount;

  @SerializedName("limitFanseCount")
  public int mLimitFanseCount;

  /**
   * The defaults 9 here and 10 and 30 below apply only when the JSON omits the key, and an
   * explicit 0 replaces them.
   */
  @SerializedName("limitProfilePostCount")
  public int mLimitProfilePostCount = 9;

  @SerializedName("holdoutAbtest")
  public boolean mHoldoutAbtest;

  /**
   * Read through PermissionRequestType's string names, so "2" gives FACEBOOK_PERMISSION_REQUEST;
   * an unmatched value yields null, which replaces the default.
   */
  @SerializedName("friendPopupType")
  public PermissionRequestType mFriendPopupType = PermissionRequestType.NO_PERMISSION_REQUEST;

  @SerializedName("recommendUserV2")
  public boolean mRecommendUserV2;

  @SerializedName("followDisplayLimit")
  public int mFollowDisplayLimit = 10;

  @SerializedName("followRequestCount")
  public int mFollowRequestCount = 30;

  @SerializedName("forUFollowAll")
  public boolean mForUFollowAll;

  @SerializedName("requestFacebookFriend")
  public FacebookFriendSilentConfig mRequestFacebookFriend;

  @SerializedName("noLoginShieldFaceBookButton")
  public List<String> noLoginShieldFaceBookButton;

  @SerializedName("followPymkPopup")
  public SlideFollowPymkConfig mSlideFollowPymkConfig;

  /**
   * Concatenates the fields in a fixed order: nested objects and the list print through their own
   * toString, and null fields print as null.
   */
  @Override
  public String toString() {
    return "PymkConfig{"
        + "mLimitFollowCount="
        + mLimitFollowCount
        + ", mLimitFanseCount="
        + mLimitFanseCount
        + ", mLimitProfilePostCount="
        + mLimitProfilePostCount
        + ", mHoldoutAbtest="
        + mHoldoutAbtest
        + ", mFriendPopupType="
        + mFriendPopupType
        + ", mRecommendUser="
        + mRecommendUserV2
        + ", mFollowDisplayLimit="
        + mFollowDisplayLimit
        + ", mFollowRequestCount="
        + mFollowRequestCount
        + ", mRequestFacebookFriend="
        + mRequestFacebookFriend
        + ", noLoginShieldFaceBookButton="
        + noLoginShieldFaceBookButton
        + ", mForUFollowAll="
        + mForUFollowAll
        + '}';
  }
}
