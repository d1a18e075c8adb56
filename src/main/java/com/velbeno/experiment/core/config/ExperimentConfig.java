package com.velbeno.experiment.core.config;

/**
 * Whether experiment values are read at all; while false, every switch keeps its default.
 */
public final class ExperimentConfig {
    public static volatile boolean enabled = true;
}
