package provider;

/**
 * Hands out a service's current value.
 */
public interface ServiceSource {
    Object get();
}
