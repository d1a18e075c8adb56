package com.kwai.middleware.azeroth.logger;

/**
 * The cost of one API call to log.
 */
public abstract class ApiCostDetailStatEvent {
}
