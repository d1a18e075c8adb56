/*
 * Reduces a ValueHolder to one int by taking the first non-null member in a fixed order, giving 0
 * for a null holder or one with no member set, and offers two int checks.
 */
package com.kwai.network.core;

public class ValueUtils {
    public static int resolveValue(ValueHolder valueHolder) {
        if (valueHolder == null) {
            return 0;
        }
        // Order: repeated count, intValue, floatValue, itemList version, doubleValue, longValue;
        // later members are ignored once one is found.
        RepeatedMessage repeatedMessage = valueHolder.repeated;
        if (repeatedMessage != null) {
            return repeatedMessage.count;
        }
        IntValue intValue = valueHolder.intValue;
        if (intValue != null) {
            return intValue.value;
        }
        FloatValue floatValue = valueHolder.floatValue;
        if (floatValue != null) {
            return floatValue.value;
        }
        ItemListMessage2 itemListMessage2 = valueHolder.itemList;
        if (itemListMessage2 != null) {
            return itemListMessage2.version;
        }
        DoubleValue doubleValue = valueHolder.doubleValue;
        if (doubleValue != null) {
            return doubleValue.value;
        }
        LongValue longValue = valueHolder.longValue;
        if (longValue != null) {
            return longValue.value;
        }
        return 0;
    }

    public static boolean isSentinelValue(int i) {
        // Checks equality with the fixed value -6661 only.
        return i == -6661;
    }

    public static boolean isNonZero(int i) {
        return i != 0;
    }
}
