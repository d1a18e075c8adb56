package repair;

import java.util.List;
import java.util.Map;

import app.cleanup2.CleanupStrategy;
import app.cleanup2.SolutionConfig;
import functions.BiAction;
import kotlin.jvm.functions.Function0;

/**
 * The launch repair's settings: after failureThreshold failed launches the keys from keysSupplier
 * are deleted and the solutions from solutionsSupplier are applied by the matching cleanup
 * strategies, unless skipFix says not to.
 */
public final class PendingConfig {
    public boolean enabled;
    public int failureThreshold;
    public BiAction<ConfigPhase, Boolean, ?> phaseCallback;
    public Function0<Boolean> skipFix;
    public Function0<Map<String, List<String>>> keysSupplier;
    public Function0<List<SolutionConfig.Solution>> solutionsSupplier;
    public Iterable<CleanupStrategy> cleanupStrategies;
}
