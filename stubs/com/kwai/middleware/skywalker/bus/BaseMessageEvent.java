// Stand-in for the skywalker middleware library's bus message base class.
package com.kwai.middleware.skywalker.bus;

/**
 * Base of the messages that the app's buses deliver to their subscribers.
 */
public class BaseMessageEvent {
}
