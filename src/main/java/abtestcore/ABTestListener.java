package abtestcore;

import com.velbeno.experiment.ExperimentInfo;

import java.util.Map;

/**
 * Told of the A/B manager's events: the user changed, a config request failed, the experiments
 * were replaced by a new config. Every hook is empty; a listener overrides what it needs.
 */
public class ABTestListener {

    public void onUserChanged(String currentUserId) {
    }

    public void onFailure(Throwable error) {
    }

    public void onExperimentsUpdated(Map<String, ExperimentInfo> originalExperiments, String currentUserId,
            Map<String, ExperimentInfo> newExperiments) {
    }
}
