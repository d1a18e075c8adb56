package constants;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Names of the log protocol's numeric constants.
 */
public final class AppConstants {
    private AppConstants() {
    }

    /** The name of the static int constant of the class whose value is value; null when none. */
    public static String nameOf(Class<?> constants, int value) {
        for (Field field : constants.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                try {
                    if (field.getInt(null) == value) {
                        return field.getName();
                    }
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
