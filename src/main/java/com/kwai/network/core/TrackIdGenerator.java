package com.kwai.network.core;

import java.util.UUID;

/**
 * Makes the track id that names one ad load in its logs, events and requests.
 */
public final class TrackIdGenerator {
    public static final TrackIdGenerator INSTANCE = new TrackIdGenerator();
    public static final TrackIdGenerator instance = INSTANCE;

    /** The slot's tag id, then a random part, so loads of one slot stay apart. */
    public String generate(String tagId) {
        String id = UUID.randomUUID().toString().replace("-", "");
        return tagId == null || tagId.isEmpty() ? id : tagId + "_" + id;
    }
}
