/*
 * An IoC factory whose newInstance returns a new BitmapConfigProvider on each call.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.core.Factory;

public class ImageLoaderServiceImpl extends Factory {
    @Override
    public Object newInstance() {
        return  new BitmapConfigProvider();
    }
}
