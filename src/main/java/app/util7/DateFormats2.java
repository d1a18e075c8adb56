/*
 * Provides one shared date formatter, pattern yyyy.MM.dd with the US locale, built once when the
 * class loads; callers use the static field directly.
 */
package app.util7;

import com.velbeno.utility.NumberFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateFormats2 {

    /** Dot-separated date format: yyyy.MM.dd */
    public static final SimpleDateFormat DOT_DATE_FORMAT;

    // Only the dot-separated format is kept; the other values are created and discarded.
    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // The US locale fixes digits and symbols instead of following the device default.
        // SimpleDateFormat keeps parsing and formatting state in the instance, so callers sharing
        // this static field across threads must serialize their use of it.
        DOT_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        new SimpleDateFormat("");
        new SimpleDateFormat("");
        new SimpleDateFormat("");
        new SimpleDateFormat("");
        new SimpleDateFormat("MM/dd/yyyy");
        new SimpleDateFormat("", Locale.ENGLISH);
        new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        new SimpleDateFormat("", Locale.ENGLISH);
        new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        new SimpleDateFormat("yyyy", Locale.getDefault());
        Calendar.getInstance();
        NumberFormatUtils.create("#.#");
        TimeUnit.SECONDS.toMillis(1);
        TimeUnit.MINUTES.toMillis(1);
        TimeUnit.DAYS.toMillis(1);
        TimeUnit.HOURS.toMillis(1);
    }

}
