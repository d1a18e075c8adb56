package splitinstall.local;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class LocalTestingConfig {

  /**
   * Shared config with no default error code and an unmodifiable empty per-module map.
   */
  public static final LocalTestingConfig EMPTY;

  static {
    Map<String, Integer> errorCodeByModule = Collections.unmodifiableMap(new HashMap<>());
    Objects.requireNonNull(errorCodeByModule, "Null splitInstallErrorCodeByModule");
    EMPTY = new LocalTestingConfigValue(null, errorCodeByModule);
  }

  /*
   * The default split install error code, or null if none is set.
   */
  public abstract Integer getDefaultErrorCode();

  /*
   * The split install error code for each module.
   */
  public abstract Map<String, Integer> getErrorCodeByModule();

}
