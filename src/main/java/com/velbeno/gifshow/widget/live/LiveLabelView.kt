/*
 * Builds a live badge from an inflated layout and uses one boolean styleable attribute to choose
 * small or large sizing for its animation, icon and text. The attribute is read only once, in the
 * constructor, so the size variant cannot change afterwards.
 */
package com.velbeno.gifshow.widget.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.image.KwaiImageViewExt
import app.util7.ActivityContentHelper
import app.util7.ResourceUtils

class LiveLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    init {
        // Index 0 of the styleable array is read as the big-label flag. When the attribute is
        // absent it defaults to false, which gives the small variant.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveLabelView)
        val isBigLabel: Boolean = typedArray.getBoolean(0, false)
        typedArray.recycle()
        // The children are attached to this view here, so every findViewById lookup below must
        // come after this call.
        ActivityContentHelper.inflate(LayoutInflater.from(context), R.layout.f9, this, true)
        val textStyle = if (isBigLabel) R.style.a1k else R.style.a1t
        val labelSize = if (isBigLabel) largeSize else smallSize
        // Each lookup is null-safe, so a layout that lacks one of these children simply skips its
        // sizing.
        findViewById<LottieAnimationView>(R.id.live_label_default_anim)?.apply {
            layoutParams.width = labelSize
            layoutParams.height = labelSize
        }
        findViewById<KwaiImageViewExt>(R.id.live_label_icon)?.apply {
            layoutParams.width = labelSize
            layoutParams.height = labelSize
        }
        findViewById<TextView>(R.id.live_label_text)?.apply {
            setTextAppearance(context, textStyle)
            (layoutParams as LayoutParams).marginEnd = if (isBigLabel) largeMargin else smallMargin
        }
    }

    /**
     * Pixel values are computed once from dp. The animation and icon are 16 or 20 dp square, and
     * the text gets a 4 or 6 dp end margin.
     */
    private companion object {
        val smallSize = ResourceUtils.dpToPx(16F)
        val largeSize = ResourceUtils.dpToPx(20F)
        val smallMargin = ResourceUtils.dpToPx(4F)
        val largeMargin = ResourceUtils.dpToPx(6F)
    }
}
