/*
 * Kinds of material entries, with no values attached beyond the constant names.
 */
package app.material;

public enum MaterialType {
    NORMAL,
    MATERIAL_ALBUM, // 素材专辑
    MATERIAL, // 素材内容
    EOY
}
