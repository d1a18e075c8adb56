/*
 * Three constants whose ordinals follow the order TOP, TOP_HOME_TAB, QUEUE.
 */
package hometabs;

public enum BackPriority {
    TOP,
    TOP_HOME_TAB,
    QUEUE
}
