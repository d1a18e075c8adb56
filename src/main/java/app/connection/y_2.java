package app.connection;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * Helpers the shrinker gathered under one name: Kotlin's null and equality checks (they are
 * kotlin.jvm.internal.Intrinsics) and the event-bus registration of a subscriber.
 */
public final class y_2 {
    private y_2() {
    }

    /** Null-safe equality. */
    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws when the value is null. */
    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Throws when the expression's value is null, naming the expression. */
    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws when the parameter is null, naming the parameter. */
    public static void k(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Throws when the parameter is null, naming the parameter. */
    public static void l(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Registers the subscriber with the default event bus once. */
    public static void r(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    /** Throws for a lateinit property read before it was set. */
    public static void x(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
