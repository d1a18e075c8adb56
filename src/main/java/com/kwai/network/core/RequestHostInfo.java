package com.kwai.network.core;

/**
 * The map factories that the generated messages hand to ProtoUtils.readMap.
 */
public final class RequestHostInfo {
    public static final MapFactory DEFAULT_MAP_FACTORY = new MapFactory();

    private RequestHostInfo() {
    }

    /** Describes how a map field is created. */
    public interface MapDescriptor {
    }

    /** A map descriptor that readMap accepts. */
    public static class MapCodec implements MapDescriptor {
    }

    /** The default: readMap creates a HashMap for a null map. */
    public static final class MapFactory extends MapCodec {
    }
}
