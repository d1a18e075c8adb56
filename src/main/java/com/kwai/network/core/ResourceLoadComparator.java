/*
 * IoC service contract with a single get() returning a Processor; the nested interfaces declare no
 * members.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

public interface ResourceLoadComparator extends Service {
    interface Listener {}
    interface Request {}
    interface Result {}
    interface Processor {}

    /**
     * 获取处理器
     */
    Processor get();
}
