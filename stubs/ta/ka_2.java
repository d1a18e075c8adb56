// Stand-in for the measurement library's flag group (ta, obfuscated, not served here): supplies the group's flag values.
package ta;

import xa.s1_2;
import xa.u1_2;

public final class ka_2 implements s1_2<ka_2.Flags> {
    public static final ka_2 c = new ka_2();

    private final Flags mFlags = new Flags();

    @Override
    public Flags zza() {
        return mFlags;
    }

    /** The group's one flag: off unless the registry says it is overridden. */
    public static final class Flags {
        public boolean g() {
            return u1_2.b.isOverridden("ta.ka_2");
        }
    }
}
