/*
 * Keeps one process-wide registry that maps classes to member injectors, reached through the
 * single-constant Holder enum, plus a shared injector that does nothing.
 */
package app.inject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class InjectorRegistry {
    /**
     * Reports no names or classes and ignores every inject call.
     */
    public static final MembersInjector EMPTY_INJECTOR = new MembersInjector() {
        public Set<String> getInjectedNames() {
            return Collections.emptySet();
        }

        public Set<Class> getInjectedClasses() {
            return Collections.emptySet();
        }

        public void injectMembers(Object target) {
        }

        public void injectMember(Object target, Object value) {
        }
    };
    public final Map<Class, MembersInjector> injectors;

    private InjectorRegistry() {
        super();
        this.injectors = new HashMap(16, 0.99f);
    }

    public enum Holder {
        INSTANCE;

        /**
         * Created when the Holder enum initializes, so every getInstance call returns this same
         * registry.
         */
        private InjectorRegistry mInjectors = new InjectorRegistry();

        public InjectorRegistry getInstance() {
            return mInjectors;
        }
    }
}
