/*
 * Holds an immutable description of a shape fill: the fill rule, configuration, info and extra
 * data, and two point keyframe animations. It turns itself into a renderer by handing itself, with
 * the context and render parameters, to a ShapeFillRenderer.
 */
package com.kwai.network.core;

import android.graphics.Path;

public class ShapeFill implements AdRenderable {
   public final AdElementConfig elementConfig;
   /**
    * Fill rule from android.graphics.Path, deciding which regions of a path count as inside when
    * it is filled.
    */
   public final Path.FillType fillType;
   public final AdInfoHolder infoHolder;
   public final PointKeyframeAnimation primaryAnimation;
   public final PointKeyframeAnimation secondaryAnimation;
   public final String name;
   public final AdExtraInfo extraInfo;

   public ShapeFill(String name, AdElementConfig elementConfig, Path.FillType fillType, AdInfoHolder infoHolder, AdExtraInfo extraInfo, PointKeyframeAnimation primaryAnimation, PointKeyframeAnimation secondaryAnimation, AdElement firstElement, AdElement secondElement) {
      this.elementConfig = elementConfig;
      this.fillType = fillType;
      this.infoHolder = infoHolder;
      this.extraInfo = extraInfo;
      this.primaryAnimation = primaryAnimation;
      this.secondaryAnimation = secondaryAnimation;
      this.name = name;
   }

   public PointKeyframeAnimation secondaryAnimation() {
      return this.secondaryAnimation;
   }

   @Override
   public AdRenderer toContent(AdContext context, AdRenderParams params) {
      // Each call builds a new renderer bound to this object, so several renderers can share one
      // immutable fill description.
      return new ShapeFillRenderer(context, params, this);
   }

   public Path.FillType fillType() {
      return this.fillType;
   }

   public AdInfoHolder infoHolder() {
      return this.infoHolder;
   }

   public AdElementConfig elementConfig() {
      return this.elementConfig;
   }

   public String name() {
      return this.name;
   }

   public AdExtraInfo extraInfo() {
      return this.extraInfo;
   }

   public PointKeyframeAnimation primaryAnimation() {
      return this.primaryAnimation;
   }
}
