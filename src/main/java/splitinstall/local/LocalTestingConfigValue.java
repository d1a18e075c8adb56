/*
 * Stores a default error code, which may be null, and a per-module error-code map. equals,
 * hashCode and toString depend only on these two values.
 */
package splitinstall.local;

import java.util.Map;

public final class LocalTestingConfigValue extends LocalTestingConfig {

  public final Integer defaultSplitInstallErrorCode;
  public final Map<String, Integer> splitInstallErrorCodeByModule;

  public LocalTestingConfigValue(
      Integer defaultSplitInstallErrorCode, Map<String, Integer> splitInstallErrorCodeByModule) {
    this.defaultSplitInstallErrorCode = defaultSplitInstallErrorCode;
    this.splitInstallErrorCodeByModule = splitInstallErrorCodeByModule;
  }

  @Override
  public Integer getDefaultErrorCode() {
    return defaultSplitInstallErrorCode;
  }

  @Override
  public Map<String, Integer> getErrorCodeByModule() {
    return splitInstallErrorCodeByModule;
  }

  @Override
  public int hashCode() {
    Integer defaultCode = this.defaultSplitInstallErrorCode;
    // A null default counts as 0. The default's hash is xored with 1000003, multiplied by it, then
    // xored with the map's hash, so equal configs hash equally.
    return ((defaultCode == null ? 0 : defaultCode.hashCode()) ^ 1000003) * 1000003
        ^ splitInstallErrorCodeByModule.hashCode();
  }

  @Override
  public String toString() {
    Integer defaultCode = this.defaultSplitInstallErrorCode;
    String byModule = String.valueOf(splitInstallErrorCodeByModule);
    return "LocalTestingConfig{defaultSplitInstallErrorCode=" + defaultCode
        + ", splitInstallErrorCodeByModule=" + byModule + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any LocalTestingConfig through its getters; EMPTY equals a value built with a
    // null default and an empty map.
    if (o instanceof LocalTestingConfig) {
      LocalTestingConfig that = (LocalTestingConfig) o;
      Integer defaultCode = this.defaultSplitInstallErrorCode;
      if ((defaultCode == null
              ? that.getDefaultErrorCode() == null
              : defaultCode.equals(that.getDefaultErrorCode()))
          && splitInstallErrorCodeByModule.equals(that.getErrorCodeByModule())) {
        return true;
      }
    }
    return false;
  }
}
