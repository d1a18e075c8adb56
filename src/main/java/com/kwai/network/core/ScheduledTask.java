/*
 * Presenter fragment base whose subclasses supply their work in execute.
 */
package com.kwai.network.core;

public abstract class ScheduledTask extends PresenterFragment<TaskPresenter> {
    public abstract void execute();
}
