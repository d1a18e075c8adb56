// Stand-in for the maker's common-params SDK (commonparams, not served here): hands each SDK its config text by name.
package commonparams;

import com.kwai.middleware.azeroth.configs.OnConfigChangedListener;

import java.lang.reflect.Type;

public interface SdkConfigProvider {
    String getConfig(String sdkName);

    void addConfigListener(String sdkName, OnConfigChangedListener listener);

    <T> T getConfigOfType(String sdkName, Type type);
}
