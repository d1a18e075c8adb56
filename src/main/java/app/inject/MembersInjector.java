/*
 * Injects members into a target, all at once or one value, and reports the injected names and
 * classes.
 */
package app.inject;

import java.util.Set;

public interface MembersInjector<T> {
    void injectMembers(T target);

    void injectMember(T target, Object value);

    Set<String> getInjectedNames();

    Set<Class> getInjectedClasses();
}
