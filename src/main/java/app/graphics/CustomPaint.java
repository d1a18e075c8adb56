/*
 * Paint whose setTextLocales does nothing, so text locale changes are ignored. Its constructors
 * set flags, a Porter-Duff transfer mode, or both.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public class CustomPaint extends Paint {
    // 忽略文本语言区域设置
    @Override
    public void setTextLocales(LocaleList locales){}

    public CustomPaint() {
    }

    public CustomPaint(int flags) {
        super(flags);
    }

    /**
     * Installs the blending mode as a PorterDuffXfermode, e.g. PorterDuff.Mode.CLEAR to erase.
     */
    public CustomPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CustomPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
