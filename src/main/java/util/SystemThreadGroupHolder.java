package util;

import java.lang.reflect.Field;

/**
 * The system thread group (ThreadGroup.systemThreadGroup), found by reflection once by the ANR
 * sampler and kept here with its field.
 */
public final class SystemThreadGroupHolder {
    public static Field field;
    public static ThreadGroup group;

    private SystemThreadGroupHolder() {
    }
}
