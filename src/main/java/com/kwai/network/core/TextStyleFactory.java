/*
 * Factory for text layers (layer type 4). It creates text builders and components, and applyStyle
 * copies a component style's text settings onto the builder before the base factory applies the
 * shared styling. A style without a text section leaves the builder as created.
 */
package com.kwai.network.core;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Map;

public class TextStyleFactory extends ComponentFactory {

    @Override
    public ViewConfig createLayerBuilder() {
        return new TextComponent.Builder();
    }

    @Override
    public ShadowComponent createLayer(ShadowComponent.ComponentParams configParams) {
        return new TextComponent(configParams);
    }

    @Override
    public int getLayerType() {
        return 4;
    }

    @Override
    public ViewConfig applyStyle(
            RenderContext styleParams,
            LayerContext context,
            ViewConfig config,
            ComponentStyle baseStyle,
            Map actions) {
        // The config must be a TextComponent.Builder, as made by createLayerBuilder; any other
        // type throws here.
        TextComponent.Builder textBuilder = (TextComponent.Builder) config;

        if (baseStyle != null) {
            TextStyle textStyle = baseStyle.textStyle;
            if (textStyle != null) {
                Context ctx = styleParams.context;

                FloatValue fontSize = textStyle.fontSize;
                // When absent, font size defaults to 15 and lines are unlimited; bold and italic
                // are on only when present and true.
                textBuilder.fontSize =
                        (fontSize != null) ? fontSize.value : 15.0F;
                IntValue maxLines = textStyle.maxLines;
                textBuilder.maxLines =
                        (maxLines != null) ? maxLines.value : Integer.MAX_VALUE;
                BoolValue fontBold = textStyle.bold;
                textBuilder.bold = (fontBold != null && fontBold.value);

                BoolValue fontItalic = textStyle.italic;
                textBuilder.italic = (fontItalic != null && fontItalic.value);

                textBuilder.text = textStyle.text;
                textBuilder.alignment = ExecutorFactory.toAlignment(textStyle.alignment);
                // paint flags: 8 underline, 16 strike-through, 1 otherwise
                switch (textStyle.decoration) {
                    case 2:
                        textBuilder.paintFlags = 8;
                        break;
                    case 3:
                        textBuilder.paintFlags = 16;
                        break;
                    case 1:
                    default:
                        textBuilder.paintFlags = 1;
                        break;
                }
                String lineColor = textStyle.lineColor;
                Integer lineColorInt = null;
                // An empty or unparseable lineColor leaves lineColorInt null, so the builder keeps
                // its earlier lineColor. Color.parseColor throws on unknown input, and the failure
                // is only printed.
                if (!TextUtils.isEmpty(lineColor)) {
                    try {
                        lineColorInt = Color.parseColor(lineColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The text color is resolved through the layer context, with black as the
                // fallback.
                textBuilder.textColor = ExecutorFactory.resolveColor(context, textStyle.color,
                        ValueNormalizer.BLACK_COLOR);
                if (lineColorInt != null) {
                    textBuilder.lineColor = lineColorInt;
                }
                textBuilder.effect = ExecutorFactory.parseEffect(textStyle.effect);
                // The layer context must be an ElementContext; its FontProvider loads the
                // typeface, and it is reused to build spans.
                ElementContext pageElementContext = (ElementContext) context;
                textBuilder.typeface = ExecutorFactory.loadTypeface(pageElementContext.get(FontProvider.class),
                        textStyle.fontFamily);

                FloatValue shadow = textStyle.shadow;
                // Shadow radius and stroke width are converted to pixels with the Android context
                // and set only when given.
                if (shadow != null) {
                    textBuilder.shadowRadius = ExecutorFactory.toPixels(ctx, shadow.value);
                }
                FloatValue stroke = textStyle.stroke;
                if (stroke != null) {
                    textBuilder.strokeWidth = ExecutorFactory.toPixels(ctx, stroke.value);
                }

                textBuilder.spans = ExecutorFactory.buildSpans(ctx, pageElementContext,
                        Arrays.asList(textStyle.spans));
            }
        }
        // The base applyStyle runs last whether or not text settings were present; its result is
        // cast back to the text builder.
        return (TextComponent.Builder) super.applyStyle(styleParams, context, textBuilder, baseStyle, actions);
    }
}
