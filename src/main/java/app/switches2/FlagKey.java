/*
 * Contract for switch keys: the backend key string plus an integer key type.
 */
package app.switches2;

public interface FlagKey {
    String getKey();

    int keyType();
}
