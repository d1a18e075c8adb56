/*
 * Adds no members to ClientDomainConfig; ClientDomainConfigSetting names this class as its type.
 */
package app.config3;

import app.response.ClientDomainConfig;

final public class ClientDomainHotConfig extends ClientDomainConfig {

}
