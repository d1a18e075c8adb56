package app.counter;

/**
 * How many times the device watchers were started; each start passes the count on and bumps it.
 */
public final class RequestCounter {
    public static int count;

    private RequestCounter() {
    }
}
