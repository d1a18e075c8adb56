/*
 * A Holder that wraps another Holder in a mutable delegate field, which is null until assigned.
 */
package rx;

public final class DelegateHolder implements Holder {
    public Holder delegate = null;

}
