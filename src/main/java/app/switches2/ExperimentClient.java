/*
 * Reads typed experiment values by key from the shared ABTestManager. It falls back to a
 * caller-supplied default when there is no experiment, no value, or a tolerated error. The typed
 * getters all route through getValue, which looks up the experiment first and then asks it for a
 * value of the requested Type.
 */
package app.switches2;

import buildenv.BuildEnv;
import com.velbeno.experiment.ABTestManager;
import com.velbeno.experiment.ExperimentInfo;
import com.velbeno.experiment.core.config.ExperimentConfig;

import java.lang.reflect.Type;

public class ExperimentClient {
    
    public static ExperimentClient instance;
    
    /**
     * Lazily creates one shared client, and is synchronized so that concurrent first calls cannot
     * build two.
     */
    public static synchronized ExperimentClient getInstance() {
        if (instance == null) {
            instance = new ExperimentClient();
        }
        return instance;
    }
    
    /**
     * For getBoolean("k", false) with no experiment for "k", getValue returns Boolean.FALSE, which
     * is unboxed to false.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return getValue(key, Boolean.class, defaultValue);
    }
    
    public int getInt(String key, int defaultValue) {
        return getValue(key, Integer.class, defaultValue);
    }
    
    public String getString(String key, String defaultValue) {
        return getValue(key, String.class, defaultValue);
    }
    
    // Errors are rethrown in debug builds or when the manager does not tolerate them;
    // otherwise they are reported and the default value is used.
    public <T> T getValue(String key, Type type, T defaultValue) {
        T value;
        ExperimentInfo experiment;
        try {
            experiment = ABTestManager.Holder.INSTANCE.getExperiment(key);
        } catch (Exception e) {
            Boolean enabled = ExperimentConfig.enabled;
            BuildEnv env = BuildEnv.INSTANCE;
            ABTestManager manager;
            if (BuildEnv.isDebug || !(manager = ABTestManager.Holder.INSTANCE).tolerateErrors) {
                throw new RuntimeException(e);
            }
            // In tolerant release mode a lookup failure is reported against ExperimentInfo, while
            // a value failure below is reported against the requested type.
            manager.errorListener.onError(key, ExperimentInfo.class, e);
            experiment = null;
        }
        if (experiment != null) {
            try {
                // The cast is unchecked, so a value of another class only shows up when the caller
                // uses it as T.
                value = (T) experiment.getValueWithException(type);
                if (value == null) {
                    value = defaultValue;
                }
            } catch (Exception e) {
                Boolean enabled = ExperimentConfig.enabled;
                BuildEnv env = BuildEnv.INSTANCE;
                ABTestManager manager;
                if (BuildEnv.isDebug || !(manager = ABTestManager.Holder.INSTANCE).tolerateErrors) {
                    throw new RuntimeException(e);
                }
                manager.errorListener.onError(key, type, e);
                value = defaultValue;
            }
        } else {
            value = defaultValue;
        }
        return value == null ? defaultValue : value;
    }
}
