/*
 * Text view with anti-aliased paint, plus a helper that renders inline layer items into bitmaps
 * and picks the one whose text ends the content. findMatchedItem walks the items, builds a node
 * tree and view for each item whose text occurs in the content and that has a layer, draws it into
 * a bitmap stored in the caller's cache, and counts it as matched only when its text sits at the
 * very end.
 */
package com.kwai.network.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HighlightTextView extends AppCompatTextView {

    /**
     * Exposed through getSpannable; nothing in this class assigns it, so it stays null until set
     * from outside.
     */
    public Spannable 
     spannable 
    ;

    public 
     HighlightTextView 
    (Context context) {
        super(context);
        TextPaint paint = getPaint();
        paint.setAntiAlias(true);
    }

    public Spannable 
     getSpannable 
    () {
        return spannable;
    }

    /**
     * Returns the last item in list order whose text ends content, or null; every item whose text
     * occurs anywhere and has a layer gets a cache entry, matched or not.
     */
    public static 
     InlineItem 
     findMatchedItem 
    (
     HighlightTextView 
    htv, 
     List 
    <
     InlineItem 
    > opt, Context context,
                                                String content, 
     Map 
    <
     InlineItem 
    , Bitmap> cache, 
     LayerContext 
    layerContext,
                                                
     LayerView 
    layerView) {
        InlineItem matched = null;
        if (ExecutorFactory.isNotEmpty(opt)) {
            for (
             InlineItem 
            item : opt) {
                if (item != null && !TextUtils.isEmpty(item.text)) {
                    if (content.contains(item.text)) {
                        
     LayerDescriptor 
    layerDescriptor = item.layer;
                        // Items without a layer are neither cached nor eligible to match.
                        if (layerDescriptor != null) {
                            // A fresh child-view map is passed to buildNode for each item and is
                            // not kept afterwards.
                            HashMap<String, View> childViews = new HashMap<>();
                            ShadowComponent component = new 
                             NodeFactoryRegistry 
                            ().buildNode(context, layerContext, layerView, layerDescriptor, childViews
                            );
                            NodeLayoutBuilder builder = new 
                             NodeLayoutBuilder 
                            ();
                            View rootView = builder.buildView(context, component);
                            Bitmap bitmap = null;
                            if (rootView != null) {
                                // Measuring with UNSPECIFIED lets the view take its natural size,
                                // and laying it out at that size comes before the drawing cache
                                // captures it.
                                rootView.measure(
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
                                rootView.buildDrawingCache();
                                bitmap = rootView.getDrawingCache();
                            }
                            // A null bitmap is stored when no view was built.
                            cache.put(item, bitmap);
                            boolean match;
                            // lastIndexOf finds the final occurrence; with content Buy now and
                            // text now, index 4 plus length 3 reaches 7, the content length, so it
                            // matches, while text Buy gives 3 and does not.
                            int index = content.lastIndexOf(item.text);
                            match = index + item.text.length() >= content.length();
                            if (match) {
                                // The loop keeps going, so a later matching item replaces an
                                // earlier one.
                                matched = item;
                            }
                        }
                    }
                }
            }
        }
        return matched;
    }
}
