/*
 * Gson model of dynamic client settings: cookie lists, a host rule, several host lists, and three
 * nested host groups of the hosts types. Each field is filled only from its JSON key; a missing
 * key leaves it null. toString renders every field on one line, with nested groups shown through
 * their own toString.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientDynamicConfig {
  @SerializedName("cookieList")
  public List<String> cookieList;
  @SerializedName("appHostRule")
  public String appHostRule;
  @SerializedName("backupHostCdnUrl")
  public List<String> backupHostCdnUrl;
  @SerializedName("facebookShareHost")
  public String facebookShareHost;
  @SerializedName("ntpHosts")
  public List<String> ntpHosts;
  /**
   * The JSON key livePushCdnHost differs from the field name; renaming the field is harmless, but
   * the annotation value must keep matching the server key.
   */
  @SerializedName("livePushCdnHost")
  public List<String> livePushHosts;
  @SerializedName("weaponHosts")
  public List<String> weaponHosts;
  @SerializedName("webDomains")
  public hosts.WebDomains webDomains;
  @SerializedName("imSdkCookieList")

  public List<String> imSdkCookieList;
  @SerializedName("thirdWebHosts")

  public hosts.ThirdWebHosts thirdWebHosts;
  /**
   * Read from backupHosts, not from a key named after the field.
   */
  @SerializedName("backupHosts")

  public hosts.BackupWebHosts backupWebHosts;

  /**
   * Nested host groups print as their own toString; a null group prints as null.
   */
  @Override
  public String toString() {
    return "ClientDynamicConfig{"
        + "cookieList=" + cookieList
        + ", appHostRule='" + appHostRule + '\''
        + ", facebookShareHost='" + facebookShareHost + '\''
        + ", ntpHosts=" + ntpHosts
        + ", livePushHosts=" + livePushHosts
        + ", weaponHosts=" + weaponHosts
        + ", backupHostCdnUrl=" + backupHostCdnUrl
        + ", webDomains=" + webDomains
        + ", imSdkCookieList=" + imSdkCookieList
        + ", thirdWebHosts=" + thirdWebHosts
        + ", backupWebHosts=" + backupWebHosts
        + '}';
  }
}
