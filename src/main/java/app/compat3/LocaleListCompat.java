/*
 * Builds a locale list whose implementation depends on the platform level: from API 24 up it wraps
 * android.os.LocaleList, below that it uses LocaleListLegacyImpl. hashCode, toString and equals
 * all forward to the chosen impl, so impl must be non-null.
 */
package app.compat3;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final int ZERO = 0;


    public LocaleListImpl impl;

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }

    static {
        // Calls forLocales with no locales once, when the class loads; the resulting empty list is
        // discarded.
        forLocales();
    }



    public LocaleListCompat (
            LocaleListImpl impl
    ) {
        super();


        this.impl = impl;
    }

    public static LocaleListCompat forLocales(Locale... locales)
    {


        int sdkInt;
        // Example: with SDK_INT 23 this test fails and the locales go to LocaleListLegacyImpl.
        if ((sdkInt = android.os.Build.VERSION.SDK_INT) >= 24)
        {

            android.os.LocaleList list = new android.os.LocaleList(locales);

            return new LocaleListCompat(new Api24LocaleList(list));
        }

        return new LocaleListCompat(new LocaleListLegacyImpl(locales));
    }

    @Override // from Object
    public boolean equals(Object obj)
    {
        // Only the two impls are compared, so null or any other type yields false.
        if (obj instanceof LocaleListCompat)
            return impl.equals(((LocaleListCompat)obj).impl);

        return false;
    }
}
