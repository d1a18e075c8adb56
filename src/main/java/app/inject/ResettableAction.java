/*
 * Action run with variable arguments, plus a reset operation.
 */
package app.inject;

public interface ResettableAction {
    void run(Object... args);

    void reset();
}
