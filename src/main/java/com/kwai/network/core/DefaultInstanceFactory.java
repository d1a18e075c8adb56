/*
 * Factory whose newInstance builds a fresh DefaultService on each call.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.core.Factory;

public class DefaultInstanceFactory extends Factory {

    @Override
    public Object newInstance() {
        return new DefaultService();
    }
}
