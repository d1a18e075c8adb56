/*
 * Three size presets, each carrying a fixed integer returned unchanged by getSize.
 */
package app.game.layout;

public enum ItemSize {
    SMALL(60),
    MIDDLE(90),
    BIG(200);
    
    private final int mSize;

    public int getSize() {
        return this.mSize;
    }

    private ItemSize(int size) {
        this.mSize = size;
    }
}
