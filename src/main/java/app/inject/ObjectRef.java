/*
 * Mutable holder whose public value field can be reassigned in place.
 */
package app.inject;

public class ObjectRef {
    public Object value;

    public ObjectRef() {
        super();
    }
}
