/*
 * Wraps a platform LocaleList behind LocaleListImpl and forwards get, hashCode and toString to it.
 * Equality compares the wrapped list with whatever another LocaleListImpl returns from unwrap, so
 * two wrappers around equal lists are equal.
 */
package app.compat3;

import android.os.LocaleList;

import java.util.Locale;

public final class Api24LocaleList implements LocaleListImpl {

    public final LocaleList list;

    @Override // from LocaleListImpl
    public Object unwrap()
    {
        return list;
    }

    @Override // from Object
    public int hashCode()
    {
        return list.hashCode();
    }

    @Override // from Object
    public String toString()
    {
        return list.toString();
    }


    public Api24LocaleList (
            LocaleList list
    ) {
        super();


        this.list = list;
    }

    @Override // from LocaleListImpl
    public Locale get(int i)
    {
        return list.get(i);
    }

    @Override // from Object
    public boolean equals(Object obj)
    {
        // An object that is not a LocaleListImpl, including null, gives false.
        return obj instanceof LocaleListImpl && list.equals(((LocaleListImpl)obj).unwrap());
    }
}
