/*
 * Turns shape attributes into a background drawable. A ShapeAttributes instance parses the
 * attribute sources and stamps out GradientDrawable copies. buildSelector then either returns one
 * such copy or layers several copies into a StateListDrawable. Each state layer is a copy of the
 * base shape, recoloured from a pair of fill and stroke attribute indices. The layer count kept in
 * ShapeAttributes.stateCount decides whether the selector or the plain shape is returned.
 */
package ralvevel;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import color.ColorUtils;
import com.kuaishou.ax2c.AttributeSource;

public final class SelectorDrawableBuilder {
    public static Drawable buildSelector(AttributeSource attrs,
                                         AttributeSource viewAttrs, AttributeSource fallbackAttrs,
                                         boolean isSelector
    ) {
        // attrs and fallbackAttrs are cast to AttributeReader and read without a null check;
        // viewAttrs may be null.
        ShapeAttributes res = new ShapeAttributes(attrs, viewAttrs, fallbackAttrs, isSelector);
        Drawable result;
        if (!isSelector) {
            // 非选择器模式，则直接使用单层背景
            result = res.createGradient();
        } else {
            // 创建状态选择器
            result = res.createGradient();
            res.stateCount = 0;
            StateListDrawable sd = new StateListDrawable();

            // 按压状态的背景（即点击时显示的背景）
            if (res.hasRipple) {
                // 以半透明的填充色和边框色作为按压时的背景
                GradientDrawable pressed = res.createGradient();

                if (res.solidColor != 0) {
                    pressed.setColor(ColorUtils.withAlpha(res.solidColor, 0.5f));
                }

                if (res.strokeColor != 0 && res.strokeWidth > 0) {
                    pressed.setStroke((int)res.strokeWidth, ColorUtils.withAlpha(res.strokeColor, 0.5f),
                            res.dashWidth, res.dashGap);
                }

                // StateListDrawable uses the first state set that matches, so the pressed layer is
                // added ahead of every other layer.
                sd.addState(new int[] { android.R.attr.state_pressed }, pressed);
                res.stateCount++;
            } else {
                // 处理点击时的效果
                res.addStateLayer(sd, 21, 22, android.R.attr.state_pressed);
            }

            // 选中（selected）状态的背景
            res.addStateLayer(sd, 24, 25, android.R.attr.state_selected
                    , -android.R.attr.state_pressed );
            // Negative ids match only when the state is absent, so both selected layers also stay
            // out of the pressed state.
            res.addStateLayer(sd, 45, 46, -android.R.attr.state_selected
                    , -android.R.attr.state_pressed );

            res.addStateLayer(sd, 0, 1, android.R.attr.state_checkable);          // 可勾选
            res.addStateLayer(sd, 35, 36, -android.R.attr.state_checkable);      // 不可勾选

            res.addStateLayer(sd, 2, 3, android.R.attr.state_checked);          // 已勾选
            res.addStateLayer(sd, 37, 38, -android.R.attr.state_checked);      // 未勾选

            res.addStateLayer(sd, 4, 5, android.R.attr.state_enabled);          // 可使用
            res.addStateLayer(sd, 39, 40, -android.R.attr.state_enabled);      // 不可使用

            res.addStateLayer(sd, 6, 7, android.R.attr.state_focused);          // 拥有焦点
            res.addStateLayer(sd, 41, 42, -android.R.attr.state_focused);      // 失去焦点

            boolean hasStates = res.stateCount > 0;

            // 有xml配置过的background值.
            if (res.solidColor != 0||(res.strokeColor!=0&&res.strokeWidth>0)||hasStates) {
                GradientDrawable normal = res.createGradient();
                sd.addState(new int[0], normal);
                res.stateCount++;
            }

            // Example: a solid colour alone gives stateCount 1 and returns the plain shape. A
            // solid colour plus a pressed fill gives 2 and returns the selector.
            if (res.stateCount > 1) {
                result = sd;
            }

        }

        return result;
    }


}
