package apm;

/**
 * A game's performance switches, one metric each; a metric left null is not monitored.
 */
public class ApmPerfConfig {
    public ApmMetric cpu;
    public ApmMetric fps;
    public ApmMetric mem;
    public ApmMetric jank;
    public ApmMetric jsError;
}
