package app.ipc;

import monitor.TopIpcCostOptConfig;

/**
 * The top IPC cost settings as the switch "topIpcOptConfig" gives them (its JSON text).
 */
public class NetworkMonitorStatisticsConfigs extends TopIpcCostOptConfig {
}
