/*
 * Factory whose newInstance returns a new DataModel on every call.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.core.Factory;

public class InstanceFactory extends Factory {
    @Override
    public Object newInstance() {
        return new DataModel();
    }
}
