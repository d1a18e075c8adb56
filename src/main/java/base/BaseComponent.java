/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package base;

public abstract class BaseComponent {
}
