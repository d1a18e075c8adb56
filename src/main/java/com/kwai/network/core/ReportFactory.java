/*
 * Every newInstance call returns a new CustomEventLogger.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.core.Factory;

public class ReportFactory extends Factory {

    @Override
    public Object newInstance() {
        return new CustomEventLogger();
    }
}
