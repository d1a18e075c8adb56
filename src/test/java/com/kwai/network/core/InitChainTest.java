package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The SDK's init chain: a process runs its tasks by init mode, and a failing task turns the SDK off. */
@RunWith(RobolectricTestRunner.class)
public class InitChainTest {
    private final List<String> mCalls = new ArrayList<>();

    private final KwaiInitCallback mCallback = new KwaiInitCallback() {
        @Override
        public void onSuccess() {
            mCalls.add("success");
        }

        @Override
        public void onFail(int code, String msg) {
            mCalls.add("fail " + code + " " + msg);
        }
    };

    private AdConfigHolder run(InitConfig.InitMode mode, BaseInitProcess process) {
        AdConfigHolder holder = new AdConfigHolder(RuntimeEnvironment.getApplication(),
                new SdkConfig.Builder().appId("app").setInitCallback(mCallback).build());
        holder.mode = mode;
        new ProcessChain(new InitParams(holder), Collections.singletonList(process), new SdkInitCallbackHandler(mCallback)).start();
        return holder;
    }

    private static void unregister(Class<?> type) {
        ServiceManager.register(type, new Factory() {
            @Override
            public Object newInstance() {
                return null;
            }
        });
    }

    @Test
    public void safeModeRunsOnlyTheTasksMarkedForIt() {
        unregister(InterstitialApi.Service.class);
        unregister(ServiceInterface.class);
        AdConfigHolder holder = run(InitConfig.InitMode.SAFE, new FeatureInitProcess());
        assertTrue(ServiceManager.get(InterstitialApi.Service.class) instanceof InterstitialServiceImpl);
        assertNull(ServiceManager.get(ServiceInterface.class));
        assertTrue(holder.initialized);
        assertEquals(Collections.singletonList("success"), mCalls);

        run(InitConfig.InitMode.NORMAL, new FeatureInitProcess());
        assertTrue(ServiceManager.get(ServiceInterface.class) != null);
    }

    @Test
    public void aFailingTaskTurnsTheSdkOffAndTheRestStillRun() {
        unregister(InterstitialApi.Service.class);
        AdConfigHolder holder = run(InitConfig.InitMode.NORMAL, new FeatureInitProcess() {
            @Override
            public void collectTasks(List<ImageTask> tasks) {
                tasks.add(new ImageTask() {
                    @Override
                    public void run(Context context) {
                        throw new IllegalStateException("broken");
                    }

                    @Override
                    public String getName() {
                        return "Broken";
                    }

                    @Override
                    public int getErrorCode() {
                        return 7;
                    }

                    @Override
                    public String getErrorMessage(Throwable th) {
                        return "broken task";
                    }
                });
                tasks.add(new InterstitialInitTask());
            }
        });
        assertTrue(ServiceManager.get(InterstitialApi.Service.class) instanceof InterstitialServiceImpl);
        assertFalse(holder.enabled);
        assertFalse(holder.initialized);
        assertEquals(Collections.singletonList("fail 7 broken task"), mCalls);
    }

    @Test
    public void aSafeModeStartEmptiesTheSdkCacheAndDropsTheSavedHosts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        GameConfigManager.cacheDir = null;
        File stale = new File(GameConfigManager.getCacheDir(app), "ads/stale.bin");
        assertTrue(stale.getParentFile().mkdirs() && stale.createNewFile());
        SharedPreferences hosts = app.getSharedPreferences("net_idc_file_name", 0);
        hosts.edit().putString("net_idc_key_current_using", "{\"api\":\"backup.example\"}").commit();

        run(InitConfig.InitMode.NORMAL, new InitRecoverProcess());
        assertTrue(stale.exists());
        run(InitConfig.InitMode.SAFE, new InitRecoverProcess());
        assertFalse(stale.getParentFile().exists());
        assertTrue(GameConfigManager.getCacheDir(app).isDirectory());
        assertFalse(hosts.contains("net_idc_key_current_using"));
        assertEquals(Arrays.asList("success", "success"), mCalls);
    }
}
