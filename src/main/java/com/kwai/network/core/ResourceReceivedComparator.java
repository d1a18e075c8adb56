package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

import org.json.JSONObject;

/**
 * Service key under which DataMonitorInitTask registers the data-monitor implementation.
 */
public interface ResourceReceivedComparator extends Service {
    void report(Object data, String dataTypeKey, x90.l_2<? super JSONObject, l90.m_2> callback);
}
