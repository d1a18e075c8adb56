package com.dalrario.oversea.game;

import hosts.HostType;

/**
 * The host a game-platform SDK sends its requests to; DEFAULT is the app's API host.
 */
public final class GameHostConfig {
    public static final GameHostConfig DEFAULT = new GameHostConfig(HostType.API);

    public final HostType hostType;

    public GameHostConfig(HostType hostType) {
        this.hostType = hostType;
    }
}
