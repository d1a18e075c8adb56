/*
 * Keeps a shared string-to-string map, created lazily by getInstance under a class lock. putValue
 * ignores empty keys and values, so getValue returns null for them.
 */
package app.frog.launch;

import com.velbeno.utility.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class StringCache {

    public Map<String, String> values = new HashMap<>();
    public static StringCache instance;

    public StringCache(){}

    public static StringCache getInstance(){
        if(instance == null){
            synchronized (StringCache.class){
                if(instance == null){
                    instance = new StringCache();
                }
            }
        }
        return instance;
    }

    public String getValue(String key){
        return values.get(key);
    }

    public void putValue(String key, String value){
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
            values.put(key, value);
        }
    }
}
