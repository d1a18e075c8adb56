/*
 * Declares one callback that hands a subscription and an event payload to some delivery mechanism.
 */
package app.eventbus;

public interface Poster {
    public void post(Subscription subscription, Object data);
}
