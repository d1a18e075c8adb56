package app.switches2

import com.dalrario.oversea.platform.kswitch.SwitchManager

/**
 * The web container's optimisation experiment: on when the switch "yodaOptAb" is set.
 */
object YodaAbConfig {
    @JvmStatic
    val isOptAb: Boolean
        get() = SwitchManager.INSTANCE.getBoolean("yodaOptAb", false)
}
