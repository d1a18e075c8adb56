/*
 * Robolectric tests of SwitchManager. Each test first initialises SwitchConfigRepository, then
 * binds JsonObject configs at LOW priority. The tests read bound values through OpportunityFetcher
 * and getBoolean. They register MatrixTraceListener and check that it copies matrix_trace into
 * AbTestConfig prefs. They also pass setUserId values to the user-changed listeners and to the
 * repository's default store.
 */
package com.dalrario.oversea.platform.kswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import abtest.AbTestConfig;
import app.safemode.OpportunityFetcher;
import com.velbeno.gifshow.init.tasks.MatrixTraceListener;
import com.velbeno.utility.AppContextHolder;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import switchconfig.SwitchConfigManager;
import switchconfig.SwitchPriority;
import switchstore.SwitchConfigRepository;

/** Switches: a bound config is read by the switch's users; changes reach the listeners. */
@RunWith(RobolectricTestRunner.class)
public class SwitchManagerTest {

    @Test
    public void boundSwitchesReachTheirUsers() {
        SwitchConfigRepository.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), null, false);
        // Before any config is bound, the fetcher gives 1.
        assertEquals(1, OpportunityFetcher.INSTANCE.get());

        JsonObject config = new JsonObject();
        config.addProperty("SafeModeExitOpportunityNew", 3);
        config.addProperty("globalResNotFoundCatch", true);
        // Binding the same JsonObject again later replaces these values, so the object is changed
        // in place and bound anew.
        SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);

        assertEquals(3, OpportunityFetcher.INSTANCE.get());
        assertTrue(SwitchManager.INSTANCE.getBoolean("globalResNotFoundCatch", false));
        assertTrue(SwitchManager.instance.getAllKeys().contains("SafeModeExitOpportunityNew"));
        // a value of another type than the reader asks for gives the reader's default
        config.addProperty("SafeModeExitOpportunityNew", "often");
        SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);
        // A string where the fetcher reads a number gives its default, 1 again.
        assertEquals(1, OpportunityFetcher.INSTANCE.get());
    }

    @Test
    public void changedSwitchReachesItsListener() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        SwitchConfigRepository.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), null, false);
        SwitchConfigManager.Holder.INSTANCE.register("matrix_trace", MatrixTraceListener.INSTANCE);
        JsonObject config = new JsonObject();
        config.addProperty("matrix_trace", true);
        SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);
        // Binding true makes the listener write enable_matrix.
        assertTrue(AbTestConfig.prefs.getBoolean("enable_matrix", false));

        config.addProperty("matrix_trace", false);
        SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);
        // The default passed here is true, so reading false proves the listener wrote false.
        assertEquals(false, AbTestConfig.prefs.getBoolean("enable_matrix", true));
        SwitchConfigManager.Holder.INSTANCE.unregister("matrix_trace", MatrixTraceListener.INSTANCE);
    }

    @Test
    public void userChangeReachesListeners() {
        SwitchConfigRepository repository = SwitchConfigRepository.Holder.INSTANCE;
        repository.init(RuntimeEnvironment.getApplication(), null, false);
        List<String> told = new ArrayList<>();
        // Each user id passed to the listeners is added to told, in order.
        SwitchManager.IUserChangedListener listener = told::add;
        SwitchManager.userChangedListeners.add(listener);
        try {
            SwitchManager.instance.setUserId("42");
            // A null id reaches the listeners as "0".
            SwitchManager.instance.setUserId(null);
        } finally {
            SwitchManager.userChangedListeners.remove(listener);
        }
        assertEquals(List.of("42", "0"), told);
        assertEquals("0", repository.userId);
        // The default-source store gets the same "0" as the repository.
        assertEquals("0", repository.stores.get(SwitchConfigRepository.SOURCE_DEFAULT).userId);
    }
}
