/*
 * Holds one shared US-locale formatter for "yyyy-MM-dd HH:mm:ss" timestamps.
 */
package app.util7;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
}
