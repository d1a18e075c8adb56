/*
 * Describes one handler method: the reflected Method, the event type it accepts, its thread mode,
 * its priority and its sticky flag. Equality compares a lazily built text key made of declaring
 * class, method name and event type. The hash uses the Method's own hash.
 */
package app.eventbus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;

    /**
     * Built by initMethodString and null until then. Subscription.hashCode reads it directly.
     */
    public String methodString;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethod) {
            // Both sides build their key before the comparison, because either key may still be
            // null.
            initMethodString();
            SubscriberMethod event = (SubscriberMethod)other;
            event.initMethodString();
            return this.methodString.equals(event.methodString);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Method.hashCode depends on the declaring class name and method name, and both are part
        // of the equality key, so equal objects hash alike.
        return this.method.hashCode();
    }

    /**
     * Synchronized so that the key is built once per instance. For example, handler onEvent in
     * class a.B taking a.E yields the key a.B#onEvent(a.E, with no closing parenthesis.
     */
    public final synchronized void initMethodString() {
        if (this.methodString == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(this.method.getDeclaringClass().getName());
            builder.append('#').append(this.method.getName());
            builder.append('(').append(this.eventType.getName());
            this.methodString = builder.toString();
        }
    }
}
