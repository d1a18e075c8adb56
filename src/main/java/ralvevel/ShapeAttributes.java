/*
 * Holds parsed shape attributes and builds GradientDrawable instances from them. The constructor
 * reads corner radii from the optional style source, and shape, gradient, padding, size and stroke
 * values from the main source. It reads a ripple flag from the default source, then resolves the
 * fill and stroke colours. createGradient builds the first drawable from these fields and keeps a
 * template, so later calls hand out independent copies. addStateLayer recolours such a copy, adds
 * it to a StateListDrawable and counts each added layer in stateCount for SelectorDrawableBuilder.
 */
package ralvevel;

import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import java.lang.reflect.Field;

import org.xmlpull.v1.XmlPullParserException;

import com.kuaishou.ax2c.AttributeSource;
import lombok.SneakyThrows;
import styling.AttributeReader;

public class ShapeAttributes {
    /**
     * Holds pairs of x and y radii in the order GradientDrawable.setCornerRadii uses: top-left,
     * top-right, bottom-right, bottom-left.
     */
    public float[] cornerRadii = new float[8];

    public float cornerRadius;
    public int shape;
    public float gradientCenterX;
    public float gradientCenterY;
    public int startColor;
    public int centerColor;
    public int endColor;
    public float gradientRadius;
    public int angle;
    public int gradientType;
    public boolean useLevel;
    public int solidColor;
    public int solidColorRef;
    public int strokeColor;
    public int strokeColorRef;
    /**
     * -1 marks an unset width; createGradient draws a stroke only when the width is above 0.
     */
    public float strokeWidth = -1f;
    public float dashWidth;
    public float dashGap;
    public float width;
    public float height;

    /**
     * createGradient writes this same Rect instance into the drawable's padding field.
     */
    public Rect padding = new Rect();

    /**
     * This template is filled on the first createGradient call. Once it is set, later changes to
     * the fields no longer reach new drawables.
     */
    public GradientDrawable cachedDrawable;
    public AttributeSource attributes;
    public AttributeSource styleAttributes;
    public AttributeSource defaultAttributes;
    public boolean isSelector;
    public boolean hasRipple;
    /**
     * Counts the layers added to a StateListDrawable; SelectorDrawableBuilder resets and reads it.
     */
    public int stateCount;

    @SneakyThrows
    public GradientDrawable createGradient() {
        GradientDrawable drawable;
        // newDrawable().mutate() gives each caller its own state, so setColor or setStroke on the
        // returned copy leaves the template and earlier copies untouched.
        if (cachedDrawable != null && cachedDrawable.getConstantState() != null) {
            drawable = (GradientDrawable) cachedDrawable.getConstantState().newDrawable().mutate();
        } else {
            drawable = new GradientDrawable();
            if (cornerRadius > 0) {
                drawable.setCornerRadius(cornerRadius);
            }

            if (shape != 0) {
                drawable.setShape(shape);
            }

            if (gradientRadius > 0) {
                drawable.setGradientRadius(gradientRadius);
            }
            if (gradientType != 0) {
                drawable.setGradientType(gradientType);
            }
            if (useLevel) {
                drawable.setUseLevel(true);
            }
            // attributes must be an AttributeReader. Presence is checked rather than the values,
            // so an explicit centre of 0 is still applied.
            if (((AttributeReader) attributes).hasValue(10) && ((AttributeReader) attributes).hasValue(11)) {
                drawable.setGradientCenter(gradientCenterX, gradientCenterY);
            }

            // Gradient colours need both index 14 (startColor) and index 12 (endColor); index 9
            // adds centerColor as the middle of three stops.
            if (((AttributeReader) attributes).hasValue(14) && ((AttributeReader) attributes).hasValue(12)) {
                int colors[];
                if (((AttributeReader) attributes).hasValue(9)) {
                    colors = new int[] { startColor, centerColor, endColor };
                } else {
                    colors = new int[] { startColor, endColor };
                }

                drawable.setColors(colors);
            }

            // The angle applies only when gradientType is 0, the linear type.
            if (gradientType == 0 && ((AttributeReader) attributes).hasValue(8)) {
                // Example: 405 becomes 45 and maps to BL_TR, and 30 throws. -90 passes the check
                // but matches no case, so it falls to LEFT_RIGHT.
                angle %= 360;

                if (angle % 45 != 0) {
                    TypedArray typedArray = ((AttributeReader) attributes).typedArray;
                    // @SneakyThrows lets this checked exception leave createGradient without a
                    // throws clause. The message is prefixed with the parser position when a
                    // TypedArray exists.
                    throw new XmlPullParserException((typedArray == null ? "" : typedArray.getPositionDescription()) + "<gradient> tag requires 'angle' attribute to be a multiple of 45");
                }

                GradientDrawable.Orientation o;
                switch (angle) {
                    case 0:
                        o = GradientDrawable.Orientation.LEFT_RIGHT;
                        break;
                    case 45:
                        o = GradientDrawable.Orientation.BL_TR;
                        break;
                    case 90:
                        o = GradientDrawable.Orientation.BOTTOM_TOP;
                        break;
                    case 135:
                        o = GradientDrawable.Orientation.BR_TL;
                        break;
                    case 180:
                        o = GradientDrawable.Orientation.RIGHT_LEFT;
                        break;
                    case 225:
                        o = GradientDrawable.Orientation.TR_BL;
                        break;
                    case 270:
                        o = GradientDrawable.Orientation.TOP_BOTTOM;
                        break;
                    case 315:
                        o = GradientDrawable.Orientation.TL_BR;
                        break;
                    default:
                        o = GradientDrawable.Orientation.LEFT_RIGHT;
                        break;
                }

                drawable.setOrientation(o);
            }

            // padding is only applied when all four sides are set
            if (((AttributeReader) attributes).hasValue(18) && ((AttributeReader) attributes).hasValue(20) && ((AttributeReader) attributes).hasValue(19) && ((AttributeReader) attributes).hasValue(17)) {
                try {

                    // The padding is written by reflection on the private mPadding field. A
                    // missing field or denied access only prints the stack trace and leaves the
                    // drawable's padding unchanged.
                    Field field = drawable.getClass().getDeclaredField("mPadding");
                    field.setAccessible(true);
                    field.set(drawable, padding);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            boolean cached = false;
            // Any non-zero per-corner radius switches to setCornerRadii, which replaces the
            // uniform cornerRadius set earlier. Example: only top-left set to 8 gives
            // {8,8,0,0,0,0,0,0}, and the other three corners stay square.
            for (float cr : cornerRadii) {
                if (cr != 0) {
                    cached = true;
                    break;
                }
            }
            if (cached) { drawable.setCornerRadii(cornerRadii); }


            if (((AttributeReader) attributes).hasValue(28) && ((AttributeReader) attributes).hasValue(27)) {
                // Size is applied only when indices 28 and 27 are both present, with the float
                // dimensions truncated to int.
                drawable.setSize((int)width, (int)height);
            }

            // A solid colour of 0 counts as unset, so a fully transparent fill is never applied
            // here.
            if (solidColor != 0) {
                drawable.setColor(solidColor);
            }

            if (strokeWidth > 0) {
                if (strokeColor != 0) {
                    drawable.setStroke((int)strokeWidth, strokeColor, dashWidth, dashGap);
                }
            }

            // The template is copied from the finished drawable, so the returned instance and the
            // template do not share mutable state.
            cachedDrawable = (GradientDrawable) drawable.getConstantState().newDrawable().mutate();
        }

        return drawable;
    }

    public ShapeAttributes(AttributeSource attrs,
                    AttributeSource styleAttributes,
                    AttributeSource defaultAttributes,
                    boolean isSelector
    ) {
        // attrs and defaultAttributes are used without a null check; styleAttributes may be null.
        this.attributes = attrs;
        this.styleAttributes = styleAttributes;
        this.defaultAttributes = defaultAttributes;
        this.isSelector = isSelector;

        // hasRipple stays false unless the default source holds index 0.
        if (((AttributeReader) defaultAttributes).hasValue(0)) {
            hasRipple = ((AttributeReader) defaultAttributes).getBoolean(0, false);
        }

        if (this.styleAttributes != null) {
            // Only the style source supplies cornerRadius and the per-corner radii. Each corner
            // writes the same value into both its x and y slots.
            for (int i = 0; i < ((AttributeReader) styleAttributes).getIndexCount(); i++) {
                int attr = ((AttributeReader) styleAttributes).getIndex(i);

                if (attr == 2) {
                    cornerRadius = ((AttributeReader) styleAttributes).getDimension(attr, 0);
                } else if (attr == 0) {
                    // bottom-left corner
                    cornerRadii[6] = cornerRadii[7] = ((AttributeReader) styleAttributes).getDimension(attr, 0);
                } else if (attr == 1) {
                    // bottom-right corner
                    cornerRadii[4] = cornerRadii[5] = ((AttributeReader) styleAttributes).getDimension(attr, 0);
                } else if (attr == 3) {
                    // top-left corner
                    cornerRadii[0] = cornerRadii[1] = ((AttributeReader) styleAttributes).getDimension(attr, 0);
                } else if (attr == 4) {
                    // top-right corner
                    cornerRadii[2] = cornerRadii[3] = ((AttributeReader) styleAttributes).getDimension(attr, 0);
                }
            }
        }

        // getIndexCount and getIndex walk only the indices present in the main source, so absent
        // attributes keep their field defaults.
        for (int i = 0; i < ((AttributeReader) attrs).getIndexCount(); i++) {
            int attr = ((AttributeReader) attrs).getIndex(i);
            if (attr == 26) {
                shape = ((AttributeReader) attrs).getInt(attr, 0);
            } else if (attr == 29) {
                solidColorRef = ((AttributeReader) attrs).getColor(attr, 0);
            } else if (attr == 8) {
                TypedArray typedArray = ((AttributeReader) attrs).typedArray;
                // angle, gradientCenterX and gradientCenterY are read straight from the TypedArray
                // and fall back to 0 when there is none.
                angle = typedArray == null ? 0 : typedArray.getInteger(attr, 0);
            } else if (attr == 10) {
                TypedArray typedArray = ((AttributeReader) attrs).typedArray;
                gradientCenterX = typedArray == null ? 0 : typedArray.getFloat(attr, -1);
            } else if (attr == 11) {
                TypedArray typedArray = ((AttributeReader) attrs).typedArray;
                gradientCenterY = typedArray == null ? 0 : typedArray.getFloat(attr, -1);
            } else if (attr == 9) {
                centerColor = ((AttributeReader) attrs).getColor(attr, 0);
            } else if (attr == 12) {
                endColor = ((AttributeReader) attrs).getColor(attr, 0);
            } else if (attr == 14) {
                startColor = ((AttributeReader) attrs).getColor(attr, 0);
            } else if (attr == 13) {
                gradientRadius = ((AttributeReader) attrs).getDimension(attr, 0);
            } else if (attr == 15) {
                gradientType = ((AttributeReader) attrs).getInt(attr, 0);
            } else if (attr == 16) {
                useLevel = ((AttributeReader) attrs).getBoolean(attr, false);
            } else if (attr == 18) {
                padding.left = (int) ((AttributeReader) attrs).getDimension(attr, 0);
            } else if (attr == 20) {
                padding.top = (int) ((AttributeReader) attrs).getDimension(attr, 0);
            } else if (attr == 19) {
                padding.right = (int) ((AttributeReader) attrs).getDimension(attr, 0);
            } else if (attr == 17) {
                padding.bottom = (int) ((AttributeReader) attrs).getDimension(attr, 0);
            } else if (attr == 28) {
                width = ((AttributeReader) attrs).getDimension(attr, 0);
            } else if (attr == 27) {
                height = ((AttributeReader) attrs).getDimension(attr, 0);
            } else if (attr == 30) {
                strokeColorRef = ((AttributeReader) attrs).getColor(attr, 0);
            } else if (attr == 34) {
                // strokeWidth stays -1 unless index 34 is present.
                strokeWidth = ((AttributeReader) attrs).getDimension(attr, 0);
            } else if (attr == 32) {
                dashWidth = ((AttributeReader) attrs).getDimension(attr, 0);
            } else if (attr == 31) {
                dashGap = ((AttributeReader) attrs).getDimension(attr, 0);
            }
        }

        // The fill colour comes from index 29, then index 4, then index 43. A colour of 0 at index
        // 29 counts as unset and falls through. Index 4 is also the fill index of the enabled
        // layer in SelectorDrawableBuilder.
        if (solidColorRef != 0) {
            solidColor = solidColorRef;
        } else {
            if (((AttributeReader) attrs).hasValue(4)) {
                solidColor = ((AttributeReader) attrs).getColor(4, 0);
            } else if (((AttributeReader) attrs).hasValue(43)) {
                solidColor = ((AttributeReader) attrs).getColor(43, 0);
            }
        }

        // The stroke colour follows the same order with indices 30, 5 and 44. Index 5 is also the
        // stroke index of the enabled layer.
        if (strokeColorRef != 0) {
            strokeColor = strokeColorRef;
        } else {
            if (((AttributeReader) attrs).hasValue(5)) {
                strokeColor = ((AttributeReader) attrs).getColor(5, 0);
            } else if (((AttributeReader) attrs).hasValue(44)) {
                strokeColor = ((AttributeReader) attrs).getColor(44, 0);
            }
        }


    }



    /**
     * 创建并添加不同状态下的背景选择器
     *
     * @param drawable  StateListDrawable
     * @param fillAttr  背景色属性
     * @param strokeAttr    边框色属性
     * @param states    要相加的状态
     */
    public final void addStateLayer(StateListDrawable drawable,
                               int fillAttr, int strokeAttr, int... states) {
        // A layer is added only when the fill or the stroke index is present; otherwise the
        // StateListDrawable and stateCount stay unchanged.
        if (((AttributeReader) attributes).hasValue(fillAttr) || ((AttributeReader) attributes).hasValue(strokeAttr)) {
            // Each layer starts from a fresh copy of the base shape, so any part it does not set
            // keeps the base fill, stroke width and dashes.
            GradientDrawable state = createGradient();

            // background color
            if (((AttributeReader) attributes).hasValue(fillAttr)) {
                state.setColor(((AttributeReader) attributes).getColor(fillAttr, 0));
            }

            // stroke color
            if (((AttributeReader) attributes).hasValue(strokeAttr)) {
                int sc = strokeColor;
                if (((AttributeReader) attributes).hasValue(strokeAttr)) {
                    sc = ((AttributeReader) attributes).getColor(strokeAttr, 0);
                }
                // The state stroke reuses the base width and dash pattern; only its colour
                // changes.
                state.setStroke((int) strokeWidth, sc, dashWidth, dashGap);
            }

            // states may mix positive ids, which must be set, with negative ids, which must be
            // absent.
            drawable.addState(states, state);
            // SelectorDrawableBuilder compares this count to choose between the selector and the
            // plain shape.
            stateCount++;
        }
    }


}
