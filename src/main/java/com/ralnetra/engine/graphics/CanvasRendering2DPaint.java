/*
 * Holds canvas drawing state: separate fill, stroke and text paints plus shadow, dash, alignment,
 * direction and global alpha settings. Setters change the stored paints. fillPaintObject,
 * strokePaintObject and textPaintObject return fresh copies with global alpha and shadow applied,
 * so each draw gets its own paint and the stored ones never carry a shadow layer. copy clones the
 * whole state into a new instance under a new nativePtr string, which is only stored and returned.
 * Composite operations exist only on API 29 and later.
 */
package com.ralnetra.engine.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlendMode;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CanvasRendering2DPaint {
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private float shadowDx = 0;
    private float shadowDy = 0;
    private float shadowR = 0;
    private int shadowColor = Color.BLACK;

    private float dashOffset = 0;
    private float[] dashPoints;

    public int textAlignment = 3;
    public int baseLine = 0;
    public String direction = "ltr";
    public float globalAlpha = 1.0f;

    private final String nativePtr;

    public CanvasRendering2DPaint(String nativePtr) {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint.setTextSize(10);

        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        textPaint.setStrokeJoin(Paint.Join.MITER);
        textPaint.setStrokeCap(Paint.Cap.BUTT);
        this.nativePtr = nativePtr;
    }

    public static CanvasRendering2DPaint copy(CanvasRendering2DPaint other, String nativePtr) {
        CanvasRendering2DPaint paint = new CanvasRendering2DPaint(nativePtr);
        if (other == null)
            return paint;
        // Paints are cloned so later changes to either instance stay separate.
        paint.fillPaint = new Paint(other.fillPaint);
        paint.strokePaint = new Paint(other.strokePaint);
        paint.textPaint = new TextPaint(other.textPaint);

        paint.shadowR = other.shadowR;
        paint.shadowColor = other.shadowColor;
        paint.shadowDx = other.shadowDx;
        paint.shadowDy = other.shadowDy;
        paint.dashOffset = other.dashOffset;

        // The dash array is shared, not copied; setLineDash replaces the reference rather than
        // editing it.
        paint.dashPoints = other.dashPoints;

        paint.textAlignment = other.textAlignment;
        paint.baseLine = other.baseLine;
        paint.direction = other.direction;
        paint.globalAlpha = other.globalAlpha;
        return paint;
    }

    public String getNativePtr() {
        return nativePtr;
    }

    public void updateFont(String fontFile, String fontAlias, float fontSize, boolean b, boolean i) {
        // Bold plus italic gives 1 + 2, Typeface.BOLD_ITALIC. These flags are ignored when a font
        // file is given.
        int fontStyle = 0;
        if (b)
            fontStyle += Typeface.BOLD;
        if (i)
            fontStyle += Typeface.ITALIC;
        Typeface font = null;
        if (fontFile != null && fontFile.length() > 0)
            font = Typeface.createFromFile(fontFile);
        else
            font = Typeface.create(fontAlias, fontStyle);
        updateFont(font, fontSize);
    }

    public void updateFont(Typeface typeface, float fontSize) {
        // A null typeface or a size of zero or less keeps the current value.
        if (typeface != null)
            textPaint.setTypeface(typeface);
        if (fontSize > 0)
            textPaint.setTextSize(fontSize);
    }

    public TextPaint textPaintObject(boolean realRender) {

        TextPaint tp = new TextPaint(textPaint);

        // The flag selects fill style, colour and shader when true, and the stroke ones when
        // false.
        if (realRender) {
            tp.setStyle(Paint.Style.FILL);
            tp.setColor(fillColor());
            tp.setShader(fillPaint.getShader());
        } else {
            tp.setStyle(Paint.Style.STROKE);
            tp.setColor(strokeColor());
            tp.setShader(strokePaint.getShader());
        }
        // Alpha is scaled with truncation, so 255 at 0.5 becomes 127. The shadow is set after this
        // so its colour follows the reduced alpha.
        if (globalAlpha < 1.0)
            tp.setAlpha((int) (tp.getAlpha() * globalAlpha));
        updateShadow(tp);

        return tp;
    }

    public Paint fillPaintObject() {
        Paint fp = new Paint(fillPaint);
        if (globalAlpha < 1.0)
            fp.setAlpha((int) (fp.getAlpha() * globalAlpha));
        updateShadow(fp);
        return fp;
    }

    public Paint strokePaintObject() {
        Paint sp = new Paint(strokePaint);
        if (globalAlpha < 1.0)
            sp.setAlpha((int) (sp.getAlpha() * globalAlpha));
        updateShadow(sp);
        return sp;
    }

    public int fillColor() {
        return fillPaint.getColor();
    }

    public int strokeColor() {
        return strokePaint.getColor();
    }


    public void setFillColor(float r, float g, float b, float a) {
        // Components in 0..1 are scaled by 255 and truncated (0.5 gives 127). Clearing the shader
        // lets a solid colour replace any earlier gradient or pattern.
        fillPaint.setColor(Color.argb((int) (a * 255), (int) (r * 255), (int) (g * 255), (int) (b * 255)));
        fillPaint.setShader(null);
    }

    public void setStrokeColor(float r, float g, float b, float a) {
        strokePaint.setColor(Color.argb((int) (a * 255), (int) (r * 255), (int) (g * 255), (int) (b * 255)));
        strokePaint.setShader(null);
    }

    private void setShader(Shader shader, boolean isFill) {
        if (isFill) {
            // Opaque white keeps the paint's alpha at 255, so it does not dim the shader's own
            // colours.
            fillPaint.setColor(Color.WHITE);
            fillPaint.setShader(shader);
        } else {
            strokePaint.setColor(Color.WHITE);
            strokePaint.setShader(shader);
        }
    }

    public void setLinearGradient(float x0, float y0, float x1, float y1, int[] colors, float[] stops, boolean isFill) {
        LinearGradient shader = new LinearGradient(x0, y0, x1, y1, colors, stops, Shader.TileMode.CLAMP);
        setShader(shader, isFill);
    }

    public void setRadialGradient(float x0, float y0, float r0, float x1, float y1, float r1, int[] colors, float[] stops, boolean isFill) {
        RadialGradient shader;
        // The two-circle constructor with packed long colours exists only from API 31. Earlier
        // versions draw a single-circle gradient at the end circle and ignore x0, y0 and r0.
        // Colours and stops must have matching lengths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            long[] longColors = new long[colors.length];
            for (int i = 0; i < colors.length; i++)
                longColors[i] = Color.pack(colors[i]);
            shader = new RadialGradient(x0, y0, r0, x1, y1, r1, longColors, stops, Shader.TileMode.CLAMP);
        } else
            shader = new RadialGradient(x1, y1, r1, colors, stops, Shader.TileMode.CLAMP);
        setShader(shader, isFill);
    }

    public void setPattern(Bitmap bitmap, boolean repeatX, boolean repeatY, boolean isFill) {
        BitmapShader bitmapShader = new BitmapShader(bitmap,
                repeatX ? Shader.TileMode.REPEAT : Shader.TileMode.CLAMP,
                repeatY ? Shader.TileMode.REPEAT : Shader.TileMode.CLAMP);
        setShader(bitmapShader, isFill);
    }


    public float lineWidth() {
        return strokePaint.getStrokeWidth();
    }


    public void setLineWidth(float lineWidth) {
        strokePaint.setStrokeWidth(lineWidth);
        // Width, cap, join and miter are mirrored onto the text paint so stroked text matches
        // stroked lines.
        textPaint.setStrokeWidth(lineWidth);
    }


    public int lineCap() {
        // Codes are 0 butt, 1 round, 2 square; any other cap reads as 0.
        switch (strokePaint.getStrokeCap()) {
            case ROUND:
                return 1;
            case SQUARE:
                return 2;
        }
        return 0;
    }

    public void setLineCap(int lineCap) {
        // An unknown code leaves the cap unchanged, though it is still copied to the text paint.
        switch (lineCap) {
            case 0:
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                break;
            case 1:
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
                break;
            case 2:
                strokePaint.setStrokeCap(Paint.Cap.SQUARE);
                break;
        }
        textPaint.setStrokeCap(strokePaint.getStrokeCap());
    }


    public int lineJoin() {
        // Codes are 0 miter, 1 round, 2 bevel, with the same fallback rules as the cap.
        switch (strokePaint.getStrokeJoin()) {
            case ROUND:
                return 1;
            case BEVEL:
                return 2;
        }
        return 0;
    }

    public void setLineJoin(int lineJoin) {
        switch (lineJoin) {
            case 0:
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                break;
            case 1:
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                break;
            case 2:
                strokePaint.setStrokeJoin(Paint.Join.BEVEL);
                break;
        }
        textPaint.setStrokeJoin(strokePaint.getStrokeJoin());
    }

    public float miterLimit() {
        return strokePaint.getStrokeMiter();
    }

    public void setMiterLimit(float miterLimit) {
        strokePaint.setStrokeMiter(miterLimit);
        textPaint.setStrokeMiter(miterLimit);
    }

    public float[] lineDash() {
        return dashPoints;
    }

    public float lineDashOffset() {
        return dashOffset;
    }

    public void setLineDash(float[] dashes) {
        dashPoints = dashes;
        updateDashEffect();
    }

    public void setLineDashOffset(float value) {
        // Changes under 0.001 are ignored to avoid rebuilding the dash effect.
        if (Math.abs(dashOffset - value) < 0.001)
            return;
        dashOffset = value;
        updateDashEffect();
    }

    private void updateDashEffect() {
        PathEffect pathEffect = null;
        // An empty list removes dashing. DashPathEffect needs at least two intervals, which the
        // odd-length doubling below provides for a single entry.
        if (dashPoints != null && dashPoints.length >= 1) {
            if (dashPoints.length % 2 == 1) {
                // an odd-length dash list is repeated once to make it even
                float[] doubleDash = new float[dashPoints.length * 2];
                for (int i = 0; i < dashPoints.length; i++) {
                    // [5] becomes [5,5], and [5,3,2] becomes [5,3,2,5,3,2].
                    doubleDash[i] = dashPoints[i];
                    doubleDash[dashPoints.length + i] = dashPoints[i];
                }
                pathEffect = new DashPathEffect(doubleDash, dashOffset);
            } else
                pathEffect = new DashPathEffect(dashPoints, dashOffset);
        }
        // Only the stroke paint gets the effect, so text is never dashed.
        strokePaint.setPathEffect(pathEffect);
    }

    public String globalCompositeOperation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return "source-over";
        // The mode is read from the fill paint alone and looked up in reverse; a mode missing from
        // the map reads as source-over.
        BlendMode blendMode = fillPaint.getBlendMode();
        Map<String, BlendMode> modeMap = blendModes();
        if (!modeMap.containsValue(blendMode))
            return "source-over";
        for (Map.Entry<String, BlendMode> entry : modeMap.entrySet()) {
            if (Objects.equals(blendMode, entry.getValue()))
                return entry.getKey();
        }
        return "source-over";
    }

    public void setGlobalCompositeOperation(String mode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return;
        BlendMode blendMode = BlendMode.SRC_OVER;
        Map<String, BlendMode> modeMap = blendModes();
        // Unknown names fall back to SRC_OVER. The mode goes to all three paints so fills, strokes
        // and text composite alike.
        if (modeMap.containsKey(mode))
            blendMode = modeMap.getOrDefault(mode, BlendMode.SRC_OVER);
        fillPaint.setBlendMode(blendMode);
        strokePaint.setBlendMode(blendMode);
        textPaint.setBlendMode(blendMode);
    }

    public Map<String, BlendMode> blendModes() {
        // A new map is built on each call, and it stays empty below API 29.
        Map<String, BlendMode> map = new HashMap<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return map;
        map.put("source-over", BlendMode.SRC_OVER);
        map.put("source-in", BlendMode.SRC_IN);
        map.put("source-out", BlendMode.SRC_OUT);
        map.put("source-atop", BlendMode.SRC_ATOP);
        map.put("destination-over", BlendMode.DST_OVER);
        map.put("destination-in", BlendMode.DST_IN);
        map.put("destination-out", BlendMode.DST_OUT);
        map.put("destination-atop", BlendMode.DST_ATOP);
        map.put("lighter", BlendMode.PLUS);
        map.put("copy", BlendMode.SRC);
        map.put("xor", BlendMode.XOR);
        map.put("multiply", BlendMode.MULTIPLY);
        map.put("screen", BlendMode.SCREEN);
        map.put("overlay", BlendMode.OVERLAY);
        map.put("darken", BlendMode.DARKEN);
        map.put("lighten", BlendMode.LIGHTEN);
        map.put("color-dodge", BlendMode.COLOR_DODGE);
        map.put("color-burn", BlendMode.COLOR_BURN);
        map.put("hard-light", BlendMode.HARD_LIGHT);
        map.put("soft-light", BlendMode.SOFT_LIGHT);
        map.put("difference", BlendMode.DIFFERENCE);
        map.put("exclusion", BlendMode.EXCLUSION);
        map.put("hue", BlendMode.HUE);
        map.put("saturation", BlendMode.SATURATION);
        map.put("color", BlendMode.COLOR);
        map.put("luminosity", BlendMode.LUMINOSITY);
        return map;
    }

    public boolean imageSmoothingEnabled() {
        return fillPaint.isAntiAlias();
    }

    public void setImageSmoothingEnabled(boolean enabled) {
        // Only the fill paint changes: anti-aliasing and bitmap filtering switch together, and the
        // getter reads the anti-alias flag.
        fillPaint.setAntiAlias(enabled);
        fillPaint.setFilterBitmap(enabled);
    }

    private void updateShadow(Paint paint) {
        // A shadow layer is set only for a non-zero offset or positive blur, a visible shadow colour and a
        // visible paint. Otherwise any earlier layer is cleared, since the paints passed in are
        // copies of the stored ones.
        if ((shadowDx != 0 || shadowDy != 0 || shadowR > 0) && ((shadowColor >> 24) & 0xff) > 0 && paint.getAlpha() > 0) {
            int opacity = Color.alpha(shadowColor);
            // Shadow alpha scales with the paint's: 128 and 127 give 128 * 127 / 255 = 63.
            int color = Color.argb(opacity * paint.getAlpha() / 255,
                    Color.red(shadowColor),
                    Color.green(shadowColor),
                    Color.blue(shadowColor)
            );
            // The blur is kept at least 1 because a radius of 0 removes Android's shadow layer, so
            // a pure offset shadow still shows.
            paint.setShadowLayer(Math.max(shadowR, 1.0f), shadowDx, shadowDy, color);
        } else
            paint.clearShadowLayer();
    }

    public void setShadowOffsetX(float shadowOffset) {
        // The shadow setters only store values, which take effect at the next *PaintObject call.
        shadowDx = shadowOffset;
    }

    public void setShadowOffsetY(float shadowOffset) {
        shadowDy = shadowOffset;
    }

    public void setShadowBlur(float blurRadius) {
        shadowR = blurRadius;
    }

    public void setShadowColor(float r, float g, float b, float a) {
        shadowColor = Color.argb((int) (a * 255), (int) (r * 255), (int) (g * 255), (int) (b * 255));
    }
}
