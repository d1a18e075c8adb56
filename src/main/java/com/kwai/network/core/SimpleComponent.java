/*
 * TemplateHandler over HandlerConfig that always reports itself valid and whose reset does
 * nothing.
 */
package com.kwai.network.core;

public class SimpleComponent extends TemplateHandler<HandlerConfig> {

    public SimpleComponent(TemplateContext context, HandlerConfig config) {
        super(context, config);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void reset() {
    }
}
