/*
 * Draws a rounded button whose background, border and text colour are picked by the integer field
 * state. States 1 and 2 also draw a horizontal fill for progress, taken as a percentage and
 * clipped to the rounded shape. Every constructor calls initAttributes, which creates the fill,
 * stroke and text paints that onDraw needs and reads colours, sizes and the scroll step from
 * styled attributes. In state 1, once progress passes scrollStep, onDraw slides a drawable
 * resource across the filled part and re-invalidates itself through invalidateRunnable every 100
 * ms; a draw in any other state removes that callback. The field state and the field progress are
 * public with no setters here, so setText is the only method that invalidates.
 */
package com.velbeno.gifshow.minigame.tellefen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.TextUtils;

import n8.Styleables;

import app.util7.ActivityContentHelper;

public class GameDownloadView extends View {

    /**
     * Pixel radius for both corner axes of every rounded rect. It defaults to 20 when attrs are
     * given without this attribute, and stays 0 when the single-argument constructor passes null
     * attrs.
     */
    public int cornerRadius;
    public int textColorState0;
    public int textColorState3;
    public int textSize;
    public int strokeWidth;
    public int strokeColor;
    public int fillColorState3;
    public int fillColorState0;
    public int textColorState4;
    public int textColorStateNeg1;
    public int fillColorState4;
    public int progressStartColor;
    public int progressEndColor;
    public int progressFillColor;
    public int fillColorStateNeg1;

    public int getProgress() {
        return progress;
    }

    /**
     * Treated as a percentage: widths are computed as width * progress / 100 with no clamping
     * here. For example, width 300 and progress 37 give 111 px.
     */
    public int progress;
    public String text = "";
    /**
     * Chooses the background branch and the text branch in onDraw. Any value other than -1 through
     * 5 draws neither a background nor text.
     */
    public int state;
    public Paint fillPaint;
    public Paint strokePaint;
    public Paint textPaint;
    public Paint maskPaint;
    public RectF progressRect;
    public Bitmap roundMaskBitmap;
    /**
     * Reused each frame: it is pointed at progressBitmap before the progress rect is drawn.
     */
    public Canvas maskCanvas = new Canvas();
    public LinearGradient progressGradient;
    /**
     * The ratio the cached progressGradient was built with. An exact float comparison against it
     * decides whether that gradient can be reused.
     */
    public float gradientPosition;
    public Bitmap progressBitmap;
    public Paint bitmapPaint = new Paint();
    public RectF bounds;
    public Bitmap stripeBitmap;
    public Paint stripePaint = new Paint();
    public Paint clearPaint = new Paint();
    // default 5
    public int scrollStep = 5;
    /**
     * Horizontal shift applied to the stripe drawing. It grows by scrollStep on each animated
     * frame and wraps to 0 at a width-dependent limit.
     */
    public int scrollOffset;
    public Bitmap shimmerBitmap;
    public Canvas stripeCanvas = new Canvas();
    public Canvas shimmerCanvas = new Canvas();
    public PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    public PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    /**
     * Posted with a 100 ms delay, so the stripe animation advances about ten frames a second while
     * it runs.
     */
    public Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };
    //==========================================================================================
    //*  初始化相关

    public GameDownloadView(Context context) {
        super(context);
        // Every constructor runs initAttributes, so the fill, stroke and text paints exist before
        // the first onDraw.
        initAttributes(context, null);
    }

    public GameDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public GameDownloadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }


    //==========================================================================================
    //*  draw相关
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bounds == null) {
            bounds = new RectF();
        }
        // RectF Initialize
        int offset = strokeWidth / 2;
        bounds.left = offset;
        bounds.top = offset;
        bounds.right = getWidth() - offset;
        bounds.bottom = getHeight() - offset;

        // 画背景
        switch (state) {
            // States 1 and 2 draw only the border, leaving the interior to the progress layer
            // below. State -1 fills without a border, and states 3 and 5 share the same colours.
            case 0:
                fillPaint.setColor(fillColorState0);
                fillPaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);

                strokePaint.setColor(strokeColor);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(strokeWidth);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
                break;

            case 1:
                strokePaint.setColor(strokeColor);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(strokeWidth);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
                break;

            case 2:
                strokePaint.setColor(strokeColor);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(strokeWidth);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
                break;

            case 3:
            case 5:
                fillPaint.setColor(fillColorState3);
                fillPaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);

                strokePaint.setColor(strokeColor);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(strokeWidth);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
                break;

            case 4:
                fillPaint.setColor(fillColorState4);
                fillPaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);

                strokePaint.setColor(strokeColor);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(strokeWidth);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
                break;

            case -1:
                fillPaint.setColor(fillColorStateNeg1);
                fillPaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
                break;

            default:
                break;

        }

        // 画进度条
        if (state == 1 || state == 2) {
            // 初始化相关变量
            if (maskPaint == null) {
                maskPaint = new Paint();
                maskPaint.setAntiAlias(true);
                maskPaint.setStyle(Paint.Style.FILL);
            }
            // progressRect's left and top are set only when it is first created. A later change to
            // strokeWidth does not move them.
            int strokeOffset = strokeWidth / 2;
            if (progressRect == null) {
                progressRect = new RectF();
                progressRect.left = strokeOffset;
                progressRect.top = strokeOffset;
            }

            // An offscreen layer makes SRC_IN composite only against the mask drawn into it, not
            // against the background already on the canvas.
            if (state == 1
                    || state == 2) {
                // SRC_IN 方案（先画圆角遮罩，让后面的绘制只保留在圆角范围内）
                int saveCount = canvas.saveLayer(0, 0, bounds.right, bounds.bottom, null, Canvas.ALL_SAVE_FLAG);

                // 圆角遮罩图片
                if (roundMaskBitmap == null || roundMaskBitmap.getWidth() != (int) bounds.right
                        || roundMaskBitmap.getHeight() != (int) bounds.bottom) {
                    roundMaskBitmap =
                            Bitmap.createBitmap((int) bounds.right, (int) bounds.bottom, Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas = new Canvas(roundMaskBitmap);
                    maskPaint.setColor(Color.WHITE);
                    tempCanvas.drawRoundRect(bounds, cornerRadius, cornerRadius, maskPaint);
                }

                canvas.drawBitmap(roundMaskBitmap, 0, 0, bitmapPaint);


                // 保留进度条的部分
                bitmapPaint.setXfermode(srcInXfermode);
                if (progressBitmap == null || progressBitmap.getWidth() != (int) bounds.right
                        || progressBitmap.getHeight() != (int) bounds.bottom) {
                    progressBitmap =
                            Bitmap.createBitmap((int) bounds.right, (int) bounds.bottom, Bitmap.Config.ARGB_8888);
                }
                // The multiplication happens before the division so integer math does not truncate
                // progress/100 to 0. For example, width 250 and progress 40 give 100.
                progressRect.right = (getWidth()) * progress / 100;
                progressRect.bottom = getHeight();

                clearPaint.setXfermode(clearXfermode);
                // Clearing removes the previous frame's fill, so a smaller progress does not leave
                // stale pixels behind.
                maskCanvas.drawPaint(clearPaint);// 清除画布


                maskCanvas.setBitmap(progressBitmap);

                maskPaint.setColor(progressFillColor);

                maskCanvas.drawRect(progressRect, maskPaint);

                canvas.drawBitmap(progressBitmap, 0, 0, bitmapPaint);

                bitmapPaint.setXfermode(null);
                // Restoring composites the masked fill back onto the view canvas and ends the
                // SRC_IN pass.
                canvas.restoreToCount(saveCount);

                //*============================
                //* 画条纹
                if (state == 1 && progress > scrollStep) {

                    int saveCount2 = canvas.saveLayer(0, 0, bounds.right, bounds.bottom, null, Canvas.ALL_SAVE_FLAG);
                    if (shimmerBitmap == null || shimmerBitmap.getWidth() != (int) bounds.right
                            || shimmerBitmap.getHeight() != (int) bounds.bottom) {
                        shimmerBitmap = Bitmap.createBitmap((int) bounds.right, (int) bounds.bottom,
                                Bitmap.Config.ARGB_8888);
                    }

                    clearPaint.setXfermode(clearXfermode);
                    shimmerCanvas.drawPaint(clearPaint);// 清除画布

                    // Unlike the plain fill, this extent is inset by half the stroke. For example,
                    // width 300, stroke 2 and progress 50 give (300 - 1) * 50 / 100 = 149.
                    progressRect.right = (getWidth() - strokeWidth / 2) * progress / 100;
                    progressRect.bottom = getHeight() - strokeWidth / 2;

                    shimmerCanvas.setBitmap(shimmerBitmap);
                    // The clip limits the white shape to the filled extent of the bar.
                    shimmerCanvas.clipRect(0, 0, progressRect.right, progressRect.bottom);
                    maskPaint.setColor(Color.WHITE);

                    // illustrates you just add width to the right side of rect !!!!
                    progressRect.right = progressRect.right + cornerRadius;
                    // Because the rect was widened past the clip, the rounded right-hand corners
                    // fall outside it. Only the left corners show as rounded, and the leading edge
                    // is square.
                    shimmerCanvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, maskPaint);
                    canvas.drawBitmap(shimmerBitmap, 0, 0, bitmapPaint);
                    // The stripe draws that follow use SRC_IN, so they keep only pixels over the
                    // white filled shape.
                    bitmapPaint.setXfermode(srcInXfermode);


                    // The translation moves every stripe copy by scrollOffset.
                    // restoreToCount(saveCount2) undoes it together with the layer.
                    canvas.translate(scrollOffset, 0);
                    if (stripeBitmap == null) {
                        // The resource is decoded once and copied to a mutable ARGB_8888 bitmap.
                        // It is cached across frames.
                        stripeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg1).copy(
                                Bitmap.Config.ARGB_8888, true);
                    }

                    clearPaint.setXfermode(clearXfermode);
                    stripeCanvas.drawPaint(clearPaint);
                    stripeCanvas.drawBitmap(stripeBitmap, 0, 0, stripePaint);// stripe to canvas

                    // Two copies are drawn so that shifting right never leaves a gap. When the
                    // tile is narrower than the bar, both copies end at the right edge. For
                    // example, with right 300 and tile width 200 they sit at -100 and 100, and the
                    // offset wraps once it reaches 100.
                    if (stripeBitmap.getWidth() < bounds.right) {
                        if (scrollOffset >= stripeBitmap.getWidth() * 2 - bounds.right) {
                            scrollOffset = 0;
                        }
                        scrollOffset += scrollStep;
                        canvas.drawBitmap(stripeBitmap, bounds.right - stripeBitmap.getWidth() * 2, 0,
                                bitmapPaint);
                        canvas.drawBitmap(stripeBitmap, bounds.right - stripeBitmap.getWidth(), 0, bitmapPaint);
                    } else {
                        // When the tile is at least as wide as the bar, the copies sit at -width
                        // and 0. Wrapping at one tile width returns the left copy to where the
                        // right copy started.
                        if (scrollOffset >= stripeBitmap.getWidth()) {
                            scrollOffset = 0;
                        }
                        scrollOffset += scrollStep;
                        canvas.drawBitmap(stripeBitmap, stripeBitmap.getWidth() * -1, 0, bitmapPaint);
                        canvas.drawBitmap(stripeBitmap, 0, 0, bitmapPaint);
                    }

                    bitmapPaint.setXfermode(null);
                    canvas.restoreToCount(saveCount2);

                    // Removing before posting keeps at most one pending invalidate from this path.
                    removeCallbacks(invalidateRunnable);
                    postDelayed(invalidateRunnable, 100);
                }
            }
        }

        // Leaving state 1 cancels any pending animation frame, so the stripes stop.
        if (state != 1) {
            removeCallbacks(invalidateRunnable);
        }


        // 画文字了
        if (!TextUtils.isEmpty(text)) {
            // The baseline centres the glyph box by subtracting the average of descent and ascent.
            // For example, height 100, ascent -30 and descent 8 give 50 - (4 - 15) = 61.
            float baseY = canvas.getHeight() / 2;
            float textBaseY = baseY - (textPaint.descent() / 2 + textPaint.ascent() / 2);
            float textWidth = textPaint.measureText(text);
            switch (state) {
                case 0:
                    textPaint.setShader(null);
                    textPaint.setColor(textColorState0);
                    canvas.drawText(text, (getWidth() - textWidth) / 2, textBaseY, textPaint);
                    break;

                case 1:
                case 2:
                    // The x position of the progress edge in view pixels, computed in float so it
                    // is not truncated.
                    float progressPoint = (float) getWidth() * progress / 100.0F;
                    float rectLeft = getWidth() / 2 - textWidth / 2;
                    float rectRight = getWidth() / 2 + textWidth / 2;

                    // The fraction of the centred text's width that lies left of the progress
                    // edge. For example, width 300, text width 100 and progress 50 give (50 - 150
                    // + 150) / 100 = 0.5.
                    float currentTextRatio = (textWidth / 2 - getWidth() / 2 + progressPoint) / textWidth;
                    //判断progressPoint是否在文本左右边界else{both}
                    if (progressPoint <= rectLeft) {
                        //0---A左
                        textPaint.setShader(null);
                        textPaint.setColor(progressEndColor);
                    } else if (rectLeft < progressPoint && progressPoint <= rectRight) {
                        //A左->A右
                        LinearGradient gradient;
                        if (currentTextRatio == gradientPosition && progressGradient != null) {
                            gradient = progressGradient;
                        } else {
                            // The two stops sit 0.001 apart, giving a hard colour split at the
                            // edge. CLAMP extends progressStartColor over the filled part on the
                            // left and progressEndColor over the rest.
                            gradient = new LinearGradient(rectLeft, 0, rectRight, 0,
                                    new int[]{progressStartColor, progressEndColor},
                                    new float[]{currentTextRatio, currentTextRatio + 0.001f}, Shader.TileMode.CLAMP);
                            gradientPosition = currentTextRatio;
                            progressGradient = gradient;
                        }

                        // While a shader is set, it supplies the text colours, and the paint
                        // colour contributes only its alpha.
                        textPaint.setColor(progressStartColor);
                        textPaint.setShader(gradient);

                    } else {
                        //A右----1
                        textPaint.setShader(null);
                        textPaint.setColor(progressStartColor);
                    }

                    canvas.drawText(text, (getWidth() - textWidth) / 2, textBaseY, textPaint);
                    break;

                case 3:
                case 5:
                    textPaint.setShader(null);
                    textPaint.setColor(textColorState3);
                    canvas.drawText(text, (getWidth() - textWidth) / 2, textBaseY, textPaint);
                    break;

                case 4:
                    textPaint.setShader(null);
                    textPaint.setColor(textColorState4);
                    canvas.drawText(text, (getWidth() - textWidth) / 2, textBaseY, textPaint);
                    break;

                case -1:
                    textPaint.setShader(null);
                    textPaint.setColor(textColorStateNeg1);
                    canvas.drawText(text, (getWidth() - textWidth) / 2, textBaseY, textPaint);
                    break;
                default:
                    break;
            }
        }
    }

    //==========================================================================================
    //*  init相关

    /**
     * 初始化Paint和属性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        if (fillPaint == null) {
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL);
        }
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
        }

        // The numeric indices below select positions in Styleables.GAME_DOWNLOAD_VIEW. Each colour
        // falls back to the same resource colour.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.GAME_DOWNLOAD_VIEW);

        if (attrs != null && typedArray != null) {
            cornerRadius = typedArray.getDimensionPixelOffset(8, 20);
            textColorState0 = typedArray.getColor(9, ActivityContentHelper.getColor(getResources(), R.color.game_download_default_color));
            textColorStateNeg1 = typedArray.getColor(12, ActivityContentHelper.getColor(getResources(), R.color.game_download_default_color));
            progressStartColor = typedArray.getColor(13, ActivityContentHelper.getColor(getResources(), R.color.game_download_default_color));
            progressEndColor = typedArray.getColor(14, ActivityContentHelper.getColor(getResources(), R.color.game_download_default_color));
            textColorState3 = typedArray.getColor(10, ActivityContentHelper.getColor(getResources(), R.color.game_download_default_color));
            textColorState4 = typedArray.getColor(11, ActivityContentHelper.getColor(getResources(), R.color.game_download_default_color));
            textSize = typedArray.getDimensionPixelSize(15, 28);
            // The dimension is truncated to int, so the 0.5 default becomes a stroke width of 0,
            // and a value of 1.5 becomes 1.
            strokeWidth = (int) typedArray.getDimension(1, 0.5f);
            strokeColor = typedArray.getColor(0, ActivityContentHelper.getColor(getResources(), R.color.game_download_default_color));
            fillColorStateNeg1 = typedArray.getColor(3, ActivityContentHelper.getColor(getResources(), R.color.game_download_default_color));
            fillColorState0 = typedArray.getColor(4, ActivityContentHelper.getColor(getResources(), R.color.game_download_default_color));
            fillColorState3 = typedArray.getColor(5, ActivityContentHelper.getColor(getResources(), R.color.game_download_default_color));
            fillColorState4 = typedArray.getColor(2, ActivityContentHelper.getColor(getResources(), R.color.game_download_default_color));
            progressFillColor = typedArray.getColor(6, ActivityContentHelper.getColor(getResources(), R.color.game_download_default_color));
            // Frames advance the stripe offset by this many pixels, and progress must exceed the
            // same value before stripes are drawn.
            scrollStep = typedArray.getInteger(7, 5);
            typedArray.recycle();
        }
        // The text paint is created after the attributes are read so it picks up textSize. With
        // null attrs, that size is 0.
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(textSize);
            textPaint.setFakeBoldText(true);
        }

        // The view renders in a software layer, and the saveLayer and PorterDuff compositing in
        // onDraw are carried out on that software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    //===========================================================================================
    //*  interface
    public String getText() {
        return text;
    }

    /**
     * The text is stored as given and a redraw is requested. onDraw draws nothing for text that
     * TextUtils.isEmpty reports as empty.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }
}
