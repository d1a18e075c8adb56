/*
 * Makes clone public and narrows its return type, so callers copy without casting from Object.
 */
package monitor4;

public interface Copyable extends Cloneable {

    Copyable clone();
}
