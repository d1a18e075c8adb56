package page;

import logpages.ActivityStack;

/**
 * What the common package builder asks of the log manager: the stack of activities in front.
 */
public interface LogContext {
    ActivityStack getActiveStack();
}
