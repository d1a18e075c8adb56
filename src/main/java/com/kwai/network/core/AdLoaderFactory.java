/*
 * A component factory with type 12 that builds MediaNode components and MediaNode.Builder configs.
 * configure copies four flags, a mode, three images and a normalized value from the layer's node
 * config into the builder. The images are resolved through the layer's ImageService. After that,
 * the base factory's configuration runs on the same builder.
 */
package com.kwai.network.core;

import android.content.Context;

import java.util.Map;

public class AdLoaderFactory extends BaseComponentFactory {
    @Override
    public ViewConfig createViewConfig() {
        return new MediaNode.Builder();
    }

    @Override
    public ShadowComponent createShadowComponent(ShadowComponent.ComponentParams componentParams) {
        return new MediaNode(componentParams);
    }

    @Override
    public ViewConfig configure(RenderContext renderContext, LayerContext layerContext, ViewConfig viewConfig, LayerConfig layerConfig, Map viewData) {
        // The cast assumes viewConfig came from createViewConfig; any other ViewConfig would throw
        // ClassCastException.
        MediaNode.Builder builder = (MediaNode.Builder) viewConfig;
        // With no layer config or node config, no fields are copied and only the base
        // configuration is applied.
        if (layerConfig != null && layerConfig.nodeConfig != null) {
            ImageService imageService = ((ServiceContext) layerContext).getService(ImageService.class);
            Context context = renderContext.context;
            NodeConfig nodeConfig = layerConfig.nodeConfig;
            // Each flag is true only when its wrapper exists and holds true; a missing wrapper
            // gives false.
            builder.fourthFlag = nodeConfig.fourthFlag != null && nodeConfig.fourthFlag.value;
            builder.firstFlag = nodeConfig.firstFlag != null && nodeConfig.firstFlag.value;
            builder.secondFlag = nodeConfig.secondFlag != null && nodeConfig.secondFlag.value;
            builder.thirdFlag = nodeConfig.thirdFlag != null && nodeConfig.thirdFlag.value;
            builder.mode = nodeConfig.mode;
            builder.secondImage = ExecutorFactory.resolveImage(imageService, nodeConfig.secondImage);
            builder.firstImage = ExecutorFactory.resolveImage(imageService, nodeConfig.firstImage);
            builder.thirdImage = ExecutorFactory.resolveImage(imageService, nodeConfig.thirdImage);
            builder.normalizedValue = ValueNormalizer.normalize(nodeConfig.rawValue);
        }
        // The base configure receives the builder after the node fields are set, and its result is
        // cast back to a builder.
        return (MediaNode.Builder) super.configure(renderContext, layerContext, builder, layerConfig, viewData);
    }


    @Override
    public int getType() {
        return 12;
    }
}
