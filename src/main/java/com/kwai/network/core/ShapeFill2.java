/*
 * Immutable description of a shape fill: a name, an enabled flag, the path fill type, an animated
 * color and an opacity value. As an AdRenderable it turns itself into a FillRenderer for a given
 * context and render parameters.
 */
package com.kwai.network.core;

import android.graphics.Path;

public class ShapeFill2 implements 
     AdRenderable 
    {
    /**
     * Stored but exposed through no getter here, unlike the other fields.
     */
    public final boolean 
     fillEnabled 
    ;
    public final Path.FillType 
     fillType 
    ;
    public final String 
     name 
    ;
    public final ColorKeyframeAnimation 
     color 
    ;
    public final AdExtraInfo 
     opacity 
    ;

    public ShapeFill2(String name, boolean fillEnabled, 
    
        Path.FillType fillType, ColorKeyframeAnimation color, AdExtraInfo opacity
    ) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
    }
    
    public Path.FillType 
     getFillType 
    () {
        return fillType;
    }

    public String 
     getName 
    () {
        return name;
    }

    public ColorKeyframeAnimation 
     getColor 
    () {
        return color;
    }

    public AdExtraInfo 
     getOpacity 
    () {
        return opacity;
    }

    @Override
    public String 
     toString 
    () {
        // Only fillEnabled is printed; the color label is left empty and the other fields are
        // omitted.
        return "ShapeFill{color=, fillEnabled=" + fillEnabled + '}';
    }

    @Override
    public AdRenderer toContent(AdContext adContext, AdRenderParams renderParams) {
        return new FillRenderer(adContext, renderParams, this);
    }
}
