/*
 * Looks up a service by name, typed by the requested class.
 */
package game.config;

public interface ServiceLocator {
    <T> T getService(String serviceName, Class<T> type);
}
