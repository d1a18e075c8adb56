/*
 * Enum that pairs each bridge type with a fixed integer key, where -1 means unknown.
 */
package app.bridge4;

public enum BridgeType {
    UN_KNOW(-1),
    CACHE(1),
    BRIDGE_REGISTRY(2),
    BRIDGE_MODULE(3);

    private final int key;

    public final int getKey() {
        return this.key;
    }

    BridgeType(int j) {
        this.key = j;
    }
}
