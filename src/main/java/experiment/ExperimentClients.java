package experiment;

import com.dalrario.oversea.platform.kswitch.SwitchManager;

/**
 * The client that experiment values are read from; experiments arrive with the switch config,
 * so it is the switch manager.
 */
public final class ExperimentClients {

    private ExperimentClients() {
    }

    public static SwitchManager getExperimentClient() {
        return SwitchManager.INSTANCE;
    }
}
