/*
 * Lets Gson produce a list of domain strings. Each Object-typed override forwards to a
 * String-typed overload when its argument is a String and otherwise reports not found: false for
 * contains and remove, -1 for the index methods.
 */
package app.config3;

import java.util.ArrayList;

public final class WebDomainList extends ArrayList<String> {
    public int getSize() {
        return super.size();
    }

    @Override
    public final int size() {
        // Forwards to getSize, which calls super.size, so there is no recursion.
        return getSize();
    }

    public boolean contains(String str) {
        // super.contains is ArrayList's own method, so the override taking Object is not
        // re-entered.
        return super.contains(str);
    }

    public int indexOf(String str) {
        return super.indexOf(str);
    }

    public int lastIndexOf(String str) {
        return super.lastIndexOf(str);
    }

    public final String removeAtIndex(int i) {
        return removeAt(i);
    }

    public String removeAt(int i) {
        // The int argument selects ArrayList.remove(int), which returns the removed string and
        // throws IndexOutOfBoundsException for a bad index.
        return remove(i);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof String) {
            return contains((String) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof String) {
            return indexOf((String) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof String) {
            return lastIndexOf((String) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof String) {
            // Forwards to remove(String), which calls ArrayList.remove(Object) and removes only
            // the first match.
            return remove((String) obj);
        }
        return false;
    }

    public boolean remove(String str) {
        return super.remove(str);
    }
}
