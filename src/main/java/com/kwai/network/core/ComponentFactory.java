/*
 * Factory whose every newInstance call returns a new ProvidedService.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.core.Factory;

public class ComponentFactory extends Factory {

    @Override
    public Object newInstance() {
        return new ProvidedService();
    }
}
