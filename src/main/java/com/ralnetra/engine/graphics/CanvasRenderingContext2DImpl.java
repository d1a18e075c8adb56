/*
 * Mirrors a 2D canvas drawing API on an Android Canvas that paints into an ARGB_8888 bitmap the
 * class creates itself. Per-state settings live in a stack of CanvasRendering2DPaint objects, and
 * the last element is the current one. While that stack is empty, setters do nothing and getters
 * return fixed defaults, so initialize must run first to push the base state and create the
 * bitmap. save and restore push and pop this stack together with the Canvas save stack. Path calls
 * build one shared Path until beginPath resets it. Transform calls update both the Canvas and a
 * mirrored matrix that getTransform reads.
 */
package com.ralnetra.engine.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class CanvasRenderingContext2DImpl {
    /**
     * Drawing target; null until createBitmap runs and replaced by onResize, so methods that read
     * pixels need initialize to have run.
     */
    private Bitmap bitmap;
    /**
     * One Canvas for the life of the context; createBitmap points it at each new bitmap.
     */
    private final Canvas canvas;
    /**
     * State stack; the element at the end is the current state, and restore never pops the first
     * one.
     */
    private final ArrayList<CanvasRendering2DPaint> states;
    /**
     * Paint whose CLEAR transfer mode makes covered pixels transparent instead of painting them;
     * only clearRect uses it.
     */
    private final Paint clearPaint;
    /**
     * Current path shared by the path builders, fill, stroke, clip and both hit tests; only
     * beginPath empties it.
     */
    private final Path path;
    /**
     * Copy of the canvas transform, kept in step by rotate, scale, translate, transform,
     * setTransform and resetTransform so getTransform can report it.
     */
    private Matrix ctm;

    /**
     * Only allocates helpers; there is no state or bitmap until initialize.
     */
    public CanvasRenderingContext2DImpl() {
        canvas = new Canvas();
        states = new ArrayList<>();
        clearPaint = new Paint();
        path = new Path();
        ctm = new Matrix();

        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Copies raw pixels in the bitmap's own memory layout; the buffer is sized by the row stride,
     * so any row padding is included and the array length is getRowBytes times height.
     */
    private byte[] bitmapData(Bitmap image) {
        int rows = image.getRowBytes();
        int height = image.getHeight();
        int size = rows * height;
        ByteBuffer buffer = ByteBuffer.allocate(size);
        image.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    /**
     * Returns the top of the state stack, or null before initialize has pushed a state.
     */
    private CanvasRendering2DPaint currentState() {
        if (states.size() <= 0) {
            return null;
        }
        CanvasRendering2DPaint state = states.get(states.size() - 1);
        return state;
    }

    /**
     * Computes how far text drawn at the origin must shift so the chosen baseline and alignment
     * land on the origin: index 0 is the horizontal shift and index 1 the vertical one. Baseline
     * codes 1 to 5 each pick a font metric, and any other code leaves 0. For code 1 with ascent -8
     * and descent 2, the shift is (8+2)/2-2 = 3.
     */
    private float[] textOffset(float width, CanvasRendering2DPaint state, Paint.FontMetrics metrics) {
        float[] offset = new float[2];
        Arrays.fill(offset, 0.0f);
        switch (state.baseLine) {
            case 1:
                offset[1] = (-metrics.ascent + metrics.descent) / 2.0f - metrics.descent;
                break;
            case 2:
                offset[1] = -metrics.top;
                break;
            case 3:
                offset[1] = -metrics.ascent;
                break;
            case 4:
                offset[1] = -metrics.descent;
                break;
            case 5:
                offset[1] = -metrics.bottom;
                break;
            default:
                break;
        }
        // "start" (3) follows the text direction, "end" (4) is its opposite
        int align = state.direction.equals("rtl") ? 1 : 0;
        int textAlignment = state.textAlignment;
        // Alignment 4 flips the direction-based value, so with "ltr" it becomes 1 and shifts the
        // text left by its full width; any alignment other than 3 or 4 is used as is.
        if (textAlignment == 4) {
            align ^= 1;
        } else if (textAlignment != 3) {
            align = textAlignment;
        }
        // Aligned value 1 shifts by the full width and 2 by half of it; for width 100 these give
        // -100 and -50, and every other value gives 0.
        if (align == 1) {
            offset[0] = -width;
        } else if (align == 2) {
            offset[0] = -width / 2.0f;
        } else {
            offset[0] = 0.0f;
        }
        return offset;
    }

    /**
     * Builds a bitmap from tightly packed 4-byte R,G,B,A pixels. Null or short data, or a platform
     * older than Android O, yields a new bitmap of the requested size without the data instead of
     * failing.
     */
    private Bitmap toBitmap(byte[] data, int width, int height) {
        if (data == null || data.length < 4 * width * height || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        int[] colors = new int[width * height];
        for (int i = 0; i < width * height; i++) {
            // R,G,B,A -> A,R,G,B
            int j = 4 * i;
            // Masking with 0xFF turns signed bytes into 0..255, so byte -1 reads as 255.
            int red = data[j] & 0xFF;
            int green = data[j + 1] & 0xFF;
            int blue = data[j + 2] & 0xFF;
            int alpha = data[j + 3] & 0xFF;
            // Bytes 255,0,0,128 pack to argb(128,255,0,0), a half-transparent red pixel.
            colors[i] = Color.argb(alpha, red, green, blue);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(colors, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Converts the radian angles to degrees and appends the arc to the current path, using the
     * circle's bounding square.
     */
    public void arc(float x, float y, float radius,
                    float startAngle, float endAngle, boolean anticlockwise) {

        RectF rect = new RectF(x - radius, y - radius, x + radius, y + radius);
        float startAngleDegree = (float)Math.toDegrees(startAngle);
        float endAngleDegree = (float)Math.toDegrees(endAngle);
        if (anticlockwise) {
            // Anticlockwise sweeps are drawn from end to start going the other way, adding 360
            // when start is below end so the sweep stays positive; e.g. start 90, end 180 sweeps
            // 270 degrees from 180.
            if (startAngleDegree < endAngleDegree && Math.abs(startAngleDegree - endAngleDegree) < 360.f) {
                this.path.addArc(rect, endAngleDegree, startAngleDegree + 360.0f - endAngleDegree);
            } else {
                // When start is at least end, or they differ by 360 or more, the plain difference
                // start minus end is used as the sweep.
                this.path.addArc(rect, endAngleDegree, startAngleDegree - endAngleDegree);
            }
        } else {
            // A clockwise sweep that comes out negative but above -360 wraps by a full turn: start
            // 270 and end 90 give -180, drawn as 180. A sweep of -360 or less passes through
            // unchanged.
            float sweepAngle = endAngleDegree - startAngleDegree;
            if (sweepAngle < 0 && sweepAngle > -360.f) {
                sweepAngle += 360.0f;
            }
            this.path.addArc(rect, startAngleDegree, sweepAngle);
        }
    }

    public void arcTo(float x1, float y1, float x2, float y2, float radius) {

    }

    /**
     * Empties the shared path; without this, fill, stroke and clip keep drawing every earlier
     * subpath.
     */
    public void beginPath() {
        this.path.reset();
    }

    public void bezierCurveTo(float cp1x, float cp1y, float cp2x, float cp2y, float x, float y) {
        this.path.cubicTo(cp1x, cp1y, cp2x, cp2y, x, y);
    }

    /**
     * With flipY, the bitmap is scaled by -1 vertically around its centre into a new bitmap, and
     * the drawing target stays as it is; without flipY the target's own pixels are copied.
     */
    public byte[] bufferData(boolean flipY) {
        Bitmap image = bitmap;
        if (flipY) {
            Matrix matrix = new Matrix();
            matrix.preScale(1.0f, -1.0f, (float)(bitmap.getWidth() / 2.0), (float)(bitmap.getHeight() / 2.0));
            image = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmapData(image);
    }

    /**
     * Goes through the canvas transform and clip like any drawing, and the CLEAR paint zeroes
     * covered pixels whatever the state's colour or alpha.
     */
    public void clearRect(int x, int y, int width, int height) {
        this.canvas.drawRect(new Rect(x, y, x + width, y + height), this.clearPaint);
    }

    /**
     * Intersects the canvas clip with the current path; the clip is saved and restored with the
     * Canvas save stack.
     */
    public void clip() {
        this.canvas.clipPath(this.path);
    }

    public void closePath() {
        this.path.close();
    }

    /**
     * Allocates a new target and points canvas at it; earlier contents are not carried over here,
     * and onResize copies them itself.
     */
    public void createBitmap(int width, int height) {
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.canvas.setBitmap(bitmap);
    }

    /**
     * Empty string when no state exists, otherwise the pointer string the top state was created
     * with.
     */
    public String currentNativeState() {
        if (currentState() == null) {
            return "";
        }
        return currentState().getNativePtr();
    }

    public String direction() {
        if (currentState() != null) {
            return currentState().direction;
        }
        return "ltr";
    }

    /**
     * Draws text through a StaticLayout with the fill or stroke text paint, and draws nothing
     * before Android M or without a state. Text wider than a positive maxWidth is squeezed
     * horizontally: width 200 with maxWidth 100 gives scale 0.5.
     */
    public void drawText(String text, float x, float y, float maxWidth, boolean isFill) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (currentState() == null) {
            return;
        }

        float[] measure = measureText(text);
        float scale = 1.0f;
        if (measure[6] > maxWidth && maxWidth > 0.0f) {
            scale = maxWidth / measure[6];
        }
        // Any direction other than "rtl" or "ltr" falls back to the locale's direction.
        TextDirectionHeuristic direction = TextDirectionHeuristics.LOCALE;
        if (currentState().direction.equals("rtl")) {
            direction = TextDirectionHeuristics.RTL;
        } else if (currentState().direction.equals("ltr")) {
            direction = TextDirectionHeuristics.LTR;
        }
        // The layout width is the measured text width rounded up to whole pixels.
        final StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(),
                currentState().textPaintObject(isFill), (int)Math.ceil(measure[6]))
                .setTextDirection(direction)
                .build();
        // Moves the origin by the scaled alignment shift and up by the ascent above the chosen
        // baseline, so the layout, drawn from its top-left corner, sits with that baseline on y.
        canvas.translate(x + measure[8] * scale, y - measure[4]);
        // Scaling only x keeps the font height while narrowing the run.
        if (scale < 1.0f && scale > 0.0f) {
            canvas.scale(scale, 1.0f);
        }
        staticLayout.draw(canvas);
        // The scale is undone before the translate, the reverse of the order they were applied, so
        // the canvas matrix ends as it started and ctm needs no update.
        if (scale < 1.0f && scale > 0.0f) {
            canvas.scale(1.0f / scale, 1.0f);
        }
        canvas.translate(-(x + measure[8] * scale), -(y - measure[4]));
    }

    /**
     * Builds the arc in its own path with the same angle handling as arc, so the rotation touches
     * only this ellipse before it joins the shared path.
     */
    public void ellipse(float x, float y, float radiusX, float radiusY,
                        float rotation, float startAngle, float endAngle, boolean anticlockwise) {

        Path p = new Path();
        RectF rect = new RectF(x - radiusX, y - radiusY, x + radiusX, y + radiusY);
        float startAngleDegree = (float)Math.toDegrees(startAngle);
        float endAngleDegree = (float)Math.toDegrees(endAngle);
        if (anticlockwise) {
            if (startAngleDegree < endAngleDegree && Math.abs(startAngleDegree - endAngleDegree) < 360.f) {
                p.addArc(rect, endAngleDegree, startAngleDegree + 360.0f - endAngleDegree);
            } else {
                p.addArc(rect, endAngleDegree, startAngleDegree - endAngleDegree);
            }
        } else {
            float sweepAngle = endAngleDegree - startAngleDegree;
            if (sweepAngle < 0 && sweepAngle > -360.f) {
                sweepAngle += 360.0f;
            }
            p.addArc(rect, startAngleDegree, sweepAngle);
        }
        Matrix matrix = new Matrix();
        // The rotation is given in radians, converted to degrees and pivoted at the centre x, y,
        // the same point the bounding rectangle was built around.
        matrix.setRotate((float) Math.toDegrees(rotation), x, y);
        p.transform(matrix);
        this.path.addPath(p);
    }

    /**
     * Paints the shared path with the top state's fill paint; nothing is drawn before initialize.
     */
    public void fill() {
        if (currentState() != null) {
            this.canvas.drawPath(this.path, currentState().fillPaintObject());
        }
    }

    /**
     * Same as fill, but the path comes from the given object and the shared path is left
     * untouched.
     */
    public void fill(CanvasPath2DImpl path) {
        if (currentState() != null) {
            this.canvas.drawPath(path.getPath(), currentState().fillPaintObject());
        }
    }

    public int fillColor() {
        if (currentState() != null) {
            return currentState().fillColor();
        }
        return Color.BLACK;
    }

    /**
     * Integer rectangle from x, y and its size; the canvas transform and clip apply.
     */
    public void fillRect(int x, int y, int width, int height) {
        if (currentState() != null) {
            this.canvas.drawRect(new Rect(x, y, x + width, y + height), currentState().fillPaintObject());
        }
    }

    /**
     * Fill variant of drawText, using the state's fill text paint.
     */
    public void fillText(String text, float x, float y, float maxWidth) {
        drawText(text, x, y, maxWidth, true);
    }

    /**
     * Copies a region of the target in its raw pixel layout, ignoring the canvas transform;
     * Bitmap.createBitmap throws for a region that extends past the bitmap.
     */
    public byte[] getImageData(int x, int y, int width, int height) {
        final Bitmap output = Bitmap.createBitmap(this.bitmap, x, y, width, height);
        return bitmapData(output);
    }

    /**
     * Counts states including the base one, so the result is 1 right after initialize.
     */
    public int getSaveCount() {
        return states.size();
    }

    /**
     * Returns the 3x3 matrix row by row, so the values come out as a, c, e, b, d, f, 0, 0, 1 in
     * the layout setTransform stores.
     */
    public float[] getTransform() {
        float[] values = new float[9];
        this.ctm.getValues(values);
        return values;
    }

    public float globalAlpha() {
        if (currentState() == null) {
            return 1.0f;
        }
        return currentState().globalAlpha;
    }

    public String globalCompositeOperation() {
        if (currentState() != null) {
            return currentState().globalCompositeOperation();
        }
        return "";
    }

    public boolean imageSmoothingEnabled() {
        if (currentState() == null) {
            return true;
        }
        return currentState().imageSmoothingEnabled();
    }

    /**
     * Must come before other calls: it pushes the base state tied to nativePtr and creates the
     * width by height target.
     */
    public void initialize(String nativePtr, int width, int height) {
        CanvasRendering2DPaint s = new CanvasRendering2DPaint(nativePtr);
        this.states.add(s);
        createBitmap(width, height);
    }

    /**
     * Tests containment at integer precision, truncating both the path bounds and the point, and
     * the path's fill rule decides the result. The canvas transform is not applied.
     */
    public boolean isPointInPath(float x, float y) {
        Region rgn = new Region();
        RectF rectF = new RectF();
        this.path.computeBounds(rectF, true);
        rgn.setPath(this.path, new Region(new Rect((int) rectF.left, (int) rectF.top,
                (int) rectF.right,(int) rectF.bottom)));
        return rgn.contains((int) x,(int) y);
    }

    /**
     * Hit-tests by drawing the shared path with a black stroke of the current line width into a
     * scratch bitmap the size of the canvas, then reading the pixel under the point; any non-zero
     * pixel counts as a hit. Only the line width comes from the state, and the scratch canvas has
     * no transform.
     */
    public boolean isPointInStroke(float x, float y) {
        final CanvasRendering2DPaint state = currentState();
        if (state == null) {
            return false;
        }
        final Bitmap bitmap = Bitmap.createBitmap(
                this.canvas.getWidth(), this.canvas.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(currentState().lineWidth());
        canvas.drawPath(this.path, paint);
        // getPixel throws for a point outside the scratch bitmap.
        final int pixel = bitmap.getPixel((int) x, (int) y);
        return pixel != 0;
    }

    public int lineCap() {
        if (currentState() != null) {
            return currentState().lineCap();
        }
        return 0;
    }

    /**
     * Returns null rather than an empty array when there is no state.
     */
    public float[] lineDash() {
        if (currentState() != null) {
            return currentState().lineDash();
        }
        return null;
    }

    public float lineDashOffset() {
        if (currentState() != null) {
            return currentState().lineDashOffset();
        }
        return 0.0f;
    }

    public int lineJoin() {
        if (currentState() != null) {
            return currentState().lineJoin();
        }
        return 0;
    }

    public void lineTo(float x, float y) {
        this.path.lineTo(x, y);
    }

    public float lineWidth() {
        if (currentState() != null) {
            return currentState().lineWidth();
        }
        return 0.0f;
    }

    /**
     * All ten values are zero without a state. Measurements use the fill text paint. The actual
     * ascent and descent reuse the font box, so index 4 equals index 0 and index 5 equals index 1.
     * drawText reads indices 6, 8 and 4.
     */
    public float[] measureText(String text) {
        float[] metrics = new float[10];
        Arrays.fill(metrics, 0.0f);

        if (currentState() == null) {
            return metrics;
        }

        TextPaint paint = currentState().textPaintObject(true);

        metrics[6] = paint.measureText(text);                                  // width
        metrics[7] = -paint.getFontMetrics().top + paint.getFontMetrics().bottom; // height

        float[] offset = textOffset(metrics[6], currentState(), paint.getFontMetrics());
        // left, right, ascent, descent are all defined from the text origin.
        metrics[0] = (-paint.getFontMetrics().top) - offset[1];    // fontBoundingBoxAscent
        metrics[1] = paint.getFontMetrics().bottom + offset[1];    // fontBoundingBoxDescent
        // With width 100 and alignment value 1 the shift is -100, so left is 100 and right is 0.
        metrics[2] = (-offset[0]);                                 // actualBoundingBoxLeft
        metrics[3] = metrics[6] + offset[0];                       // actualBoundingBoxRight
        metrics[4] = (-paint.getFontMetrics().top) - offset[1];    // actualBoundingBoxAscent
        metrics[5] = paint.getFontMetrics().bottom + offset[1];    // actualBoundingBoxDescent
        metrics[8] = offset[0];                                    // horizontal alignment offset
        metrics[9] = offset[1];                                    // baseline offset
        return metrics;
    }

    public float miterLimit() {
        if (currentState() != null) {
            return currentState().miterLimit();
        }
        return 0.0f;
    }

    public void moveTo(float x, float y) {
        this.path.moveTo(x, y);
    }

    /**
     * Keeps the old pixels by drawing the previous bitmap at 0,0 onto the new target, so a smaller
     * size crops them; an unchanged size returns early and keeps the same bitmap.
     */
    public void onResize(int width, int height) {
        if (width == this.bitmap.getWidth() && height == this.bitmap.getHeight()) {
            return;
        }
        final Bitmap data = this.bitmap;
        createBitmap(width, height);
        this.canvas.drawBitmap(data, 0, 0, new Paint());
    }

    /**
     * Converts the RGBA bytes into a dataWidth by dataHeight bitmap and draws its src rectangle,
     * scaled, into the dest rectangle with the top state's fill paint, so the canvas transform and
     * clip apply.
     */
    public void putImageData(byte[] data, int dataWidth, int dataHeight,
                             int srcX, int srcY, int srcWidth, int srcHeight,
                             int destX, int destY, int destWidth, int destHeight) {

        final Bitmap bitmap = toBitmap(data, dataWidth, dataHeight);

        this.canvas.drawBitmap(bitmap,
                new Rect(srcX, srcY, srcWidth + srcX, srcHeight + srcY),
                new Rect(destX, destY, destWidth + destX, destHeight + destY),
                currentState().fillPaintObject());
    }

    public void quadraticCurveTo(float cpx, float cpy, float x, float y) {
        this.path.quadTo(cpx, cpy, x, y);
    }

    public void rect(float x, float y, float width, float height) {
        // Rectangles are added clockwise, which matters when the path uses the winding fill rule.
        this.path.addRect(x, y, x + width, y + height, Path.Direction.CW);
    }

    /**
     * Swaps ctm for an identity matrix and sets it on the canvas, dropping every earlier rotate,
     * scale, translate or transform.
     */
    public void resetTransform() {
        this.ctm = new Matrix();
        this.canvas.setMatrix(this.ctm);
    }

    /**
     * Returns false without popping when only the base state is left, which keeps currentState
     * non-null after initialize. Otherwise it pops the Canvas save and the state together so both
     * stacks move in step.
     */
    public boolean restore() {
        if (this.canvas.getSaveCount() <= 0 || states.size() <= 1) {
            return false;
        }
        this.canvas.restore();
        this.states.remove(states.size() - 1);
        return true;
    }

    /**
     * Both calls pre-multiply the same rotation, so ctm keeps matching the canvas matrix.
     */
    public void rotate(float angleRadian) {
        this.ctm.preRotate((float)Math.toDegrees(angleRadian));
        this.canvas.rotate((float)Math.toDegrees(angleRadian));
    }

    /**
     * Takes one radius per corner in Android's order top-left, top-right, bottom-right,
     * bottom-left, each doubled into an x and y pair. Nothing is added without a state.
     */
    public void roundRect(float x, float y, float width, float height,
                          float radii0, float radii1, float radii2, float radii3) {
        if (currentState() == null) {
            return;
        }
        float[] radii = new float[]{
                radii0, radii0,
                radii1, radii1,
                radii2, radii2,
                radii3, radii3,
        };
        // A negative width mirrors the rectangle horizontally, so top-left swaps with top-right
        // and bottom-right with bottom-left: radii 1,2,3,4 become 2,1,4,3. The swaps rely on each
        // corner having equal x and y radii.
        if (width < 0) {
            float f = radii[0];
            radii[0] = radii[1] = radii[2];
            radii[3] = radii[2] = f;

            f = radii[4];
            radii[4] = radii[5] = radii[6];
            radii[7] = radii[6] = f;
        }
        // A negative height mirrors the rectangle vertically: top-left swaps with bottom-left and
        // top-right with bottom-right, so 1,2,3,4 become 4,3,2,1.
        if (height < 0) {
            float f = radii[0];
            radii[0] = radii[1] = radii[6];
            radii[7] = radii[6] = f;

            f = radii[2];
            radii[2] = radii[3] = radii[4];
            radii[5] = radii[4] = f;
        }
        this.path.addRoundRect(x, y, x + width, y + height, radii, Path.Direction.CW);
    }

    /**
     * Pairs a Canvas save with a copy of the current state tagged with nativePtr, so later setters
     * change only the copy until restore pops it.
     */
    public void save(String nativePtr) {
        this.canvas.save();
        CanvasRendering2DPaint state =
                CanvasRendering2DPaint.copy(currentState(), nativePtr);
        this.states.add(state);
    }

    /**
     * Like rotate, keeps ctm and the canvas matrix pre-multiplied in the same order.
     */
    public void scale(float x, float y) {
        this.ctm.preScale(x, y);
        this.canvas.scale(x, y);
    }

    /**
     * Stores the raw string; drawText recognises only "rtl" and "ltr", and textOffset treats
     * anything but "rtl" as left to right.
     */
    public void setDirection(String direction) {
        if (currentState() != null) {
            currentState().direction = direction;
        }
    }

    public void setFillColor(float r, float g, float b, float a) {
        if (currentState() != null) {
            currentState().setFillColor(r, g, b, a);
        }
    }

    /**
     * Stored exactly as given, with no clamping here.
     */
    public void setGlobalAlpha(float alpha) {
        if (currentState() == null) {
            return;
        }
        currentState().globalAlpha = alpha;
    }

    public void setGlobalCompositeOperation(String op) {
        if (currentState() != null) {
            currentState().setGlobalCompositeOperation(op);
        }
    }

    public void setImageSmoothingEnabled(boolean e) {
        if (currentState() != null) {
            currentState().setImageSmoothingEnabled(e);
        }
    }

    public void setLineCap(int c) {
        if (currentState() != null) {
            currentState().setLineCap(c);
        }
    }

    public void setLineDash(float[] dash) {
        if (currentState() != null) {
            currentState().setLineDash(dash);
        }
    }

    public void setLineDashOffset(float o) {
        if (currentState() != null) {
            currentState().setLineDashOffset(o);
        }
    }

    public void setLineJoin(int j) {
        if (currentState() != null) {
            currentState().setLineJoin(j);
        }
    }

    public void setLineWidth(float w) {
        if (currentState() != null) {
            currentState().setLineWidth(w);
        }
    }

    public void setLinearGradient(float sx, float sy, float ex, float ey, int[] colors,
                                  float[] positions, boolean empty) {
        if (currentState() != null) {
            currentState().setLinearGradient(sx, sy, ex, ey, colors, positions, empty);
        }
    }

    public void setMiterLimit(float m) {
        if (currentState() != null) {
            currentState().setMiterLimit(m);
        }
    }

    /**
     * The pattern bitmap is built from the RGBA bytes before the state check, so the data is
     * converted even when no state exists.
     */
    public void setPattern(byte[] data, int width, int height, boolean isXRepeat, boolean isYRepeat, boolean repeatEmpty) {
        final Bitmap bitmap = toBitmap(data, width, height);
        if (currentState() != null) {
            currentState().setPattern(bitmap, isXRepeat, isYRepeat, repeatEmpty);
        }
    }

    public void setRadialGradient(float sx, float sy, float sr, float ex, float ey, float er,
                                  int[] colors, float[] positions, boolean empty) {
        if (currentState() != null) {
            currentState().setRadialGradient(sx, sy, sr, ex, ey, er, colors, positions, empty);
        }
    }

    public void setShadowBlur(float b) {
        if (currentState() != null) {
            currentState().setShadowBlur(b);
        }
    }

    public void setShadowColor(float r, float g, float b, float a) {
        if (currentState() != null) {
            currentState().setShadowColor(r, g, b, a);
        }
    }

    public void setShadowOffsetX(float ox) {
        if (currentState() != null) {
            currentState().setShadowOffsetX(ox);
        }
    }

    public void setShadowOffsetY(float oy) {
        if (currentState() != null) {
            currentState().setShadowOffsetY(oy);
        }
    }

    public void setStrokeColor(float r, float g, float b, float a) {
        if (currentState() != null) {
            currentState().setStrokeColor(r, g, b, a);
        }
    }

    /**
     * textOffset reads these codes: 3 and 4 follow the text direction, 1 shifts by the full width
     * and 2 by half of it.
     */
    public void setTextAlign(int align) {
        if (currentState() == null) {
            return;
        }
        currentState().textAlignment = align;
    }

    /**
     * textOffset maps codes 1 to 5 to font metrics, and any other value leaves the vertical shift
     * at 0.
     */
    public void setTextBaseline(int baseline) {
        if (currentState() == null) {
            return;
        }
        currentState().baseLine = baseline;
    }

    /**
     * Replaces the whole transform. The arguments a to f fill Android's row-major matrix as a c e,
     * b d f, 0 0 1, so setTransform(2,0,0,2,10,20) scales by 2 and moves by 10,20.
     */
    public void setTransform(float a, float b, float c,
                             float d, float e, float f) {
        ctm = new Matrix();
        ctm.setValues(new float[] {a, c, e, b, d, f, 0.0f, 0.0f, 1.0f});
        this.canvas.setMatrix(ctm);
    }

    /**
     * Strokes the shared path with the top state's stroke paint; nothing is drawn before
     * initialize.
     */
    public void stroke() {
        if (currentState() != null) {
            this.canvas.drawPath(this.path, currentState().strokePaintObject());
        }
    }

    public void stroke(CanvasPath2DImpl path) {
        if (currentState() != null) {
            this.canvas.drawPath(path.getPath(), currentState().strokePaintObject());
        }
    }

    public int strokeColor() {
        if (currentState() != null) {
            return currentState().strokeColor();
        }
        return Color.BLACK;
    }

    /**
     * Outline of the integer rectangle with the stroke paint, under the canvas transform and clip.
     */
    public void strokeRect(int x, int y, int width, int height) {
        if (currentState() != null) {
            this.canvas.drawRect(new Rect(x, y, x + width, y + height),
                    currentState().strokePaintObject());
        }
    }

    /**
     * Stroke variant of drawText, using the state's stroke text paint.
     */
    public void strokeText(String text, float x, float y, float maxWidth) {
        drawText(text, x, y, maxWidth, false);
    }

    public int textAlign() {
        if (currentState() == null) {
            return 0;
        }
        return currentState().textAlignment;
    }

    public int textBaseline() {
        if (currentState() == null) {
            return 0;
        }
        return currentState().baseLine;
    }

    /**
     * Composes rather than replaces: the new matrix is pre-concatenated on both ctm and canvas, so
     * it applies to incoming coordinates before the existing transform.
     */
    public void transform(float a, float b, float c, float d, float e, float f) {
        final Matrix m = new Matrix();
        m.setValues(new float[] {a, c, e, b, d, f, 0.0f, 0.0f, 1.0f});
        this.ctm.preConcat(m);
        this.canvas.concat(m);
    }

    /**
     * Pre-translates ctm the same way canvas.translate does, keeping the two equal.
     */
    public void translate(float x, float y) {
        this.ctm.preTranslate(x, y);
        this.canvas.translate(x, y);
    }

    /**
     * Passes family, the size string and the numeric textSize to the top state unchanged; without
     * a state the font change is dropped.
     */
    public void updateFont(String family, String size, float textSize, boolean bold, boolean italic) {
        if (currentState() != null) {
            currentState().updateFont(family, size, textSize, bold, italic);
        }
    }
}
