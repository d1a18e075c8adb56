/*
 * Keeps one static, mutable map from string keys to AB config parse exceptions.
 */
package app.experiment;

import com.velbeno.experiment.exception.ParseABConfigException;

import java.util.HashMap;
import java.util.Map;

public class AbConfigRegistry {


    public static Map<String, ParseABConfigException> parseErrors = new HashMap<>();
}
