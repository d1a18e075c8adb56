package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

/**
 * Where the event tracker sends each event's log name and JSON text.
 */
public interface EventSink extends Service {
    void send(String name, String payload);
}
