package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats shared by the start-up checks.
 */
public final class DateFormats {
    /** One calendar day, e.g. "2024-05-31". */
    public static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private DateFormats() {
    }
}
