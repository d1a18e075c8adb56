/*
 * Reads its config string from the DynamicTabsConfig store when the object first loads.
 */
package app.config4

import ii.InterceptorChainSource

object AppConfig {
    @JvmField
    var configValue: String = InterceptorChainSource.DynamicTabsConfig.instance.store.readValue() as String

    const val INVALID_INDEX = -1
}
