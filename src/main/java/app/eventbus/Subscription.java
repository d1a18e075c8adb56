/*
 * Pairs a subscriber object with one of its handler methods, plus an active flag that starts true.
 * The flag is volatile so that a change made on one thread is seen by the others. Equality needs
 * the very same subscriber instance and an equal handler.
 */
package app.eventbus;

public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;

    public volatile boolean active;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.active = true;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else {
            return (other instanceof Subscription) &&
                    (this.subscriber == ((Subscription) other).subscriber) &&
                    (this.subscriberMethod.equals(((Subscription) other).subscriberMethod));
        }
    }

    @Override
    public int hashCode() {
        // Precondition: the handler's methodString must already be built, for example by
        // initMethodString or an equals call. Otherwise this dereferences null.
        return subscriber.hashCode() + subscriberMethod.methodString.hashCode();
    }

}
