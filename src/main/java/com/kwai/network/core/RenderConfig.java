/*
 * Holds the settings for rendering an ad in final fields: key, element configuration, ad info,
 * extra info, start and end point animations, main, child and close elements, layout and size
 * types, and aspect ratio. Apart from its getters, the only behavior is toContent, which builds an
 * AdRendererImpl around this configuration.
 */
package com.kwai.network.core;

import java.util.List;

public class RenderConfig implements AdRenderable {
  public final String adKey;
  public final AdElementConfig adType;
  public final AdInfoHolder adInfo;
  public final AdExtraInfo adExtra;
  public final PointKeyframeAnimation startConfig;
  public final PointKeyframeAnimation endConfig;

  public final AdElement mainElement;
  public final AdRenderTypes.LayoutType layoutType;
  public final AdRenderTypes.SizeType sizeType;
  public final float aspectRatio;
  public final List<AdElement> childElements;
  public final AdElement closeElement;

  /**
   * Every value is stored as given, with no checks; childElements keeps the caller's list
   * reference, so later changes to that list show through the getter.
   */
  public RenderConfig(String adKey, AdElementConfig adType, AdInfoHolder adInfo, AdExtraInfo adExtra, PointKeyframeAnimation startConfig, PointKeyframeAnimation endConfig, AdElement mainElement, AdRenderTypes.LayoutType layoutType, AdRenderTypes.SizeType sizeType, float aspectRatio, List<AdElement> childElements, AdElement closeElement) {
    this.adKey = adKey;
    this.adType = adType;
    this.adInfo = adInfo;
    this.adExtra = adExtra;
    this.startConfig = startConfig;
    this.endConfig = endConfig;
    this.mainElement = mainElement;
    this.layoutType = layoutType;
    this.sizeType = sizeType;
    this.aspectRatio = aspectRatio;
    this.childElements = childElements;
    this.closeElement = closeElement;
  }

  public AdRenderTypes.LayoutType getLayoutType() {
    return this.layoutType;
  }

  @Override
  public AdRenderer toContent(AdContext adContext, AdRenderParams adRenderParams) {
    return new AdRendererImpl(adContext, adRenderParams, this);
  }

  public AdElement getCloseElement() {
    return this.closeElement;
  }

  public PointKeyframeAnimation getEndConfig() {
    return this.endConfig;
  }

  public AdInfoHolder getAdInfo() {
    return this.adInfo;
  }

  public AdElementConfig getAdType() {
    return this.adType;
  }

  public AdRenderTypes.SizeType getSizeType() {
    return this.sizeType;
  }

  public List<AdElement> getChildElements() {
    return this.childElements;
  }

  public float getAspectRatio() {
    return this.aspectRatio;
  }

  public String getAdKey() {
    return this.adKey;
  }

  public AdExtraInfo getAdExtra() {
    return this.adExtra;
  }

  public PointKeyframeAnimation getStartConfig() {
    return this.startConfig;
  }

  public AdElement getMainElement() {
    return this.mainElement;
  }
}
