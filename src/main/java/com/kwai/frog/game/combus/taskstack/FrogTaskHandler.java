/*
 * Callback contract for asking whether a task id is still alive and for releasing it.
 */
package com.kwai.frog.game.combus.taskstack;

public interface FrogTaskHandler {
    boolean isAlive(String taskId);

    void release(String taskId);
}
