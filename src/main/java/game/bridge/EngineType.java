/*
 * Engine kinds with numeric codes. nameOf matches names case-insensitively, so "unity" gives
 * UNITY, and it returns null for any other name, including null.
 */
package game.bridge;

public enum EngineType {

    FROG_CANVAS(5), //frog画布
    UNITY(6); // Unity

    public int value;

    EngineType(int value) {
        this.value = value;
    }

    /**
     * 名称获取枚举
     */
    public static EngineType nameOf(String name) {
        if (FROG_CANVAS.name().equalsIgnoreCase(name)) {
            return FROG_CANVAS;
        }
        if (UNITY.name().equalsIgnoreCase(name)) {
            return UNITY;
        }
        return null;
    }

}
