// Stand-in for the maker's crash monitor SDK (com.kwai.performance.stability.crash.monitor), which no registry serves: the ANR monitor's advanced settings.
package com.kwai.performance.stability.crash.monitor.anr.config;

/**
 * Advanced settings of the ANR samplers; the stack sampler takes them, and none is read here.
 */
public class AnrAdvConfig {
}
