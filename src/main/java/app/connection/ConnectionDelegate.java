/*
 * Member-less interface that ServiceConnectionRecord implements alongside ServiceConnection.
 */
package app.connection;

public interface ConnectionDelegate {
}
