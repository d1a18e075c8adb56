package com.kwai.network.core;

public class RiaidLoggerConfig extends AllianceLogger {
    @Override
    public String getName() {
        return "AllianceRIAIDLogger";
    }

    @Override
    public AdType getType() {
        return AdType.RIAID;
    }

    @Override
    public float getSampleRate() {
        // Logs about one event in ten thousand (1.0E-4).
        return 1.0E-4f;
    }
}
