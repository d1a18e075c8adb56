package split.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import app.bridge.core.BridgeCallback;
import app.bridge.core.NativeBridgeMethod;
import app.bridge2.BridgeCenterInitModule;
import app.bridge3.BridgeRequestContext;
import app.intercept.CheckResult;
import appcontext.AppContextHolder;
import bridge.BridgeCallNode;
import com.kwai.bridge.BridgeCenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The page's "component.isPlayerReady" asks the feature-delivery library which splits the app has:
 * the player's two splits missing, it answers -1; once the package lists them, it succeeds.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the library keeps the first context it is given in a static.
@Config(instrumentedPackages = "com.google.android.play.core.splitinstall")
public class SplitModuleManagerTest {

    private static String isPlayerReady() {
        BridgeCallNode page = new BridgeCallNode() {
            @Override
            public app.intercept.CheckInterceptor getCheckInterceptor() {
                return (node, nameSpace, name) -> new CheckResult(true, 0, null);
            }

            @Override
            public BridgeCallNode getParent() {
                return null;
            }
        };
        BridgeRequestContext request = new BridgeRequestContext(page, BridgeCenter.config.callNode, "component", "isPlayerReady", "");
        NativeBridgeMethod method = BridgeCenter.functionFinder.find(request, "component", "isPlayerReady");
        List<String> answers = new ArrayList<>();
        BridgeCenter.syncDispatcher.dispatch(request, method, "", new BridgeCallback<Object>() {
            @Override
            public void onError(int code, String message, Bundle bundle) {
                answers.add("error " + code);
            }

            @Override
            public void onSuccess(Object result) {
                answers.add("ok");
            }
        });
        assertEquals(1, answers.size());
        return answers.get(0);
    }

    @Test
    public void playerIsReadyOnlyWithItsSplitsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app); // as KSFrogSDK.init does
        BridgeCenterInitModule.instance.execute();
        BridgeCenter.runRegisterRunnable();

        assertEquals("error -1", isPlayerReady());

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).splitNames =
                new String[] {"dfm_ykit", "dfm_daenerys"};
        assertEquals("ok", isPlayerReady());
    }
}
