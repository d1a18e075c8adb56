/*
 * Holds fixed host lists and builds one regular expression for hosts under the listed domains.
 * Each list is parsed from a bracketed, comma-separated literal. The pattern is finished once, in
 * the static initializer, so hostPattern is complete only after class initialization.
 */
package app.device;

import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HostWhitelist {
    public static final List<String> emptyListA = new ArrayList<String>() {
    };
    public static final List<String> emptyListB = new ArrayList<String>() {
    };

    public static final String[] emptyArray = new String[0];
    /**
     * Stripping the brackets and splitting on ", " gives a two-element array with no stray spaces
     * around the entries.
     */
    public static final String[] zoneHosts =
            "[zt.gamehub.example, zt.gamehub-app.example]".replace("[", "").replace("]", "").split(", ");
    /**
     * The group is left unclosed here; the static block appends more alternatives, then the
     * closing ")" and "$".
     */
    public static String hostPattern =
            "^.*\\.(mediasite\\.example|mainsite\\.example";
    public static final String[] ignoredHosts = new String[0];
    public static final String[] excludedHosts = new String[0];
    public static final String[] gdfpHosts =
            "[gdfp.gamehub.example, gdfp.gamehub-app.example]".replace("[", "").replace("]", "").split(", ");
    public static final String[] reservedHosts = new String[0];
    public static final String[] otherHosts = new String[0];

    static {
        // Append each extra domain (dots escaped) as another alternative of the host pattern, then close it
        String[] extraHosts =
                "[gamehub.example, gamehub-app.example, m-game.gamehub.example, m-game.gamehub-app.example, gamehub-game-h5.test.mediasite.example, gamehub-game-h5.staging.mainsite.example]"
                        .replace("[", "").replace("]", "").replace(".", "\\.").split(", ");
        // Dots are escaped before splitting, so each one matches a literal dot.
        // "m.gamehub.example" matches the finished pattern, but bare "gamehub.example" does not,
        // because ".*\." needs a dot before the domain.
        StringBuilder builder = new StringBuilder(hostPattern);
        if (extraHosts != null && extraHosts.length > 0) {
            for (String host : extraHosts) {
                // Empty entries are skipped so that no empty alternative enters the group.
                if (!TextUtils.isEmpty(host)) {
                    builder.append("|");
                    builder.append(host);
                }
            }
        }
        builder.append(")");
        builder.append("$");
        hostPattern = builder.toString();
    }
}
