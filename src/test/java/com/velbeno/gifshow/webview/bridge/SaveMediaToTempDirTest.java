package com.velbeno.gifshow.webview.bridge;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.download.KwaiDownloadListener;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.utility.singleton.Singleton;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.core.BridgeCallback;
import app.device.HostInterface;
import app.download.DownloadCanceller;
import app.download.DownloadRequest;
import app.download.DownloadTask;
import env.AppEnvInfo;
import p40.SaveMediaRequest;
import p40.SaveResult;
import switchconfig.SwitchPriority;
import switchstore.SwitchConfigRepository;

/** A page's saveMediaToTempDir: the path it is given holds the downloaded file. */
@RunWith(RobolectricTestRunner.class)
public class SaveMediaToTempDirTest {

    @Test
    public void returnedPathHoldsTheDownloadedFile() throws Exception {
        SwitchConfigRepository.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), null, false);
        JsonObject config = new JsonObject();
        config.addProperty("commerce_to_product_with_magic_face_enable", true);
        SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the downloader writes the file where its request says and reports it complete
        DownloadCanceller downloader = new DownloadCanceller() {
            @Override public void cancelTask(int taskId) { }
            @Override public void renameTarget(String from, String to) { }
            @Override public int queryStatus(String url) { return 0; }
            @Override public void startDownload(DownloadRequest request, KwaiDownloadListener listener) {
                try {
                    new File(request.getFilePath()).createNewFile();
                } catch (java.io.IOException e) {
                    throw new RuntimeException(e);
                }
                listener.onComplete(new DownloadTask(request) {
                    @Override public int getPriority() { return 1; }
                });
            }
        };
        Field field = Singleton.class.getDeclaredField("sInstances");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<Class<?>, Object> instances = (Map<Class<?>, Object>) field.get(null);
        Object oldHost = instances.put(HostInterface.class, new TestHost() {
            @Override public FragmentActivity getFragmentActivity() { return activity; }
        });
        DownloadCanceller oldDownloader = AppEnvInfo.downloader;
        AppEnvInfo.downloader = downloader;
        List<String> paths = new ArrayList<>();
        try {
            SaveMediaRequest request = new SaveMediaRequest();
            request.mParam = new SaveMediaRequest.Param();
            request.mParam.mUrl = "https://cdn.example/media/clip.mp4";
            new ResBridgeModuleImpl().saveMediaToTempDir(null, request, new BridgeCallback<SaveResult>() {
                @Override public void onError(int code, String message, Bundle bundle) { paths.add("error " + code); }
                @Override public void onSuccess(SaveResult result) { paths.add(result.mFilePath); }
            });
        } finally {
            AppEnvInfo.downloader = oldDownloader;
            if (oldHost == null) {
                instances.remove(HostInterface.class);
            } else {
                instances.put(HostInterface.class, oldHost);
            }
        }

        assertTrue(paths.toString(), paths.size() == 1 && new File(paths.get(0)).isFile());
    }
}
