/*
 * Decides whether split-delivered features are installed and links network and foreground events
 * to the download queue. readySplitNames caches names reported by the installer. isFeatureReady
 * checks each split name of a feature through isSplitReady, which refreshes the cache from
 * installed modules or languages on a miss. The constructor gets the installer from a shared
 * SplitInstallComponent created lazily. It creates the SplitDownloadManager and subscribes to
 * events only when DeviceInfo2.debugEnabled is set; otherwise downloadManager stays null and the
 * event handlers do nothing.
 */
package fn;

import android.content.Context;

import com.facebook.appevents.n;
import com.kwai.oversea.split.listener.OnFeatureCancelListener;
import com.velbeno.gifshow.init.event.OnForegroundEvent;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.gifshow.log.AppUtils2;
import com.velbeno.utility.NetworkTypeMonitor;
import com.velbeno.utility.TextUtils;

import app.device.DeviceInfo2;

import split.PluginType;

import app.eventbus.Subscribe;

import events.EventBusHelper;

import app.launch2.InitScheduler;

import app.splitinstall.ContextModule;
import app.splitinstall.ServiceProvider;
import app.splitinstall.SplitInstallApi;
import app.splitinstall.SplitInstallComponent;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.ThreadMode;

public class SplitFeatureManager extends SplitStateRegistry {
    public final Set<String> readySplitNames = new CopyOnWriteArraySet();
    public SplitDownloadManager downloadManager;
    public final Map<Integer, OnFeatureCancelListener> cancelListeners = new ConcurrentHashMap();

    /**
     * A cached name returns true at once. On a miss, isOverseas picks installed modules (true) or
     * installed languages (false), empty names are skipped, and the cache is checked again. This
     * class only adds names, so a split once seen stays ready for this instance.
     */
    public boolean isSplitReady(String splitName, boolean isOverseas) {
        boolean ready = true;
        Set<String> installed;
        if (!this.readySplitNames.contains(splitName)) {
            // Refresh the cache from the installer before checking again
            if (isOverseas) {
                installed = this.installer.getInstalledModules();
            } else {
                installed = this.installer.getInstalledLanguages();
            }

            if (!n.isEmpty(installed)) {
                Iterator<String> iterator = installed.iterator();

                while(iterator.hasNext()) {
                    String name = iterator.next();
                    if (!TextUtils.isEmpty(name)) {
                        this.readySplitNames.add(name);
                    }
                }
            }

            return this.readySplitNames.contains(splitName);
        }

        return ready;
    }

    /**
     * Loads both installed modules and installed languages into the cache in one pass, whereas
     * isSplitReady fetches only one kind per miss.
     */
    public void refreshReadySplits() {
        Set<String> modules = this.installer.getInstalledModules();
        if (!n.isEmpty(modules)) {
            Iterator<String> moduleIterator = modules.iterator();

            while(moduleIterator.hasNext()) {
                String name = moduleIterator.next();
                if (!TextUtils.isEmpty(name)) {
                    this.readySplitNames.add(name);
                }
            }
        }

        Set<String> languages = this.installer.getInstalledLanguages();
        if (!n.isEmpty(languages)) {
            Iterator<String> languageIterator = languages.iterator();

            while(languageIterator.hasNext()) {
                String name = languageIterator.next();
                if (!TextUtils.isEmpty(name)) {
                    this.readySplitNames.add(name);
                }
            }
        }

    }

    /**
     * A null feature is not ready. Otherwise every non-empty split name must be ready: language
     * features are checked against installed languages and other features against installed
     * modules. For example, splits {"a", "", "b"} with only "a" installed give false, because the
     * empty name is ignored and "b" is missing. The loop continues after a miss, so each name can
     * trigger its own installer query.
     */
    public boolean isFeatureReady(PluginType feature) {
        boolean ready = false;
        if (feature != null) {
            ready = true;
            String[] splitNames = feature.getSplitNames();
            int count = splitNames.length;

            for(int i = 0; i < count; ++i) {
                String splitName = splitNames[i];
                if (!TextUtils.isEmpty(splitName) && !this.isSplitReady(splitName, !feature.isSplitLanguage())) {
                    ready = false;
                }
            }

            if (ready) {
                AppUtils2.recordSplitApkState(new StringBuilder("feature : ").append(feature.name()).append(" is ready").toString(), false);
                if (DeviceInfo2.debugEnabled) {
                }
            } else {
                AppUtils2.recordSplitApkState(new StringBuilder("feature : ").append(feature.name()).append(" is not ready").toString(), false);
                if (DeviceInfo2.debugEnabled) {
                }
            }
        }

        return ready;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(NetworkTypeMonitor.OnWifiAvailable event) {
        // The event is ignored while InitScheduler.state is below 9, or when no download manager
        // was created.
        if (this.downloadManager != null && InitScheduler.state >= 9) {
            this.downloadManager.resumeCandidateDownloads();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(NetworkTypeMonitor.OnMobileAvailable event) {
        if (this.downloadManager != null && InitScheduler.state >= 9) {
            this.downloadManager.resumeCandidateDownloads();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(OnForegroundEvent event) {
        SplitDownloadManager manager = this.downloadManager;
        // Entering the foreground resumes the queue only when it has tasks and the device is
        // online. false is passed because the app has just come to the foreground and the network
        // was checked here.
        if (manager != null && InitScheduler.state >= 9 && !manager.pendingQueue.isEmpty()) {
            if (NetworkUtils2.isNetworkConnected(DeviceInfo2.getApplication())) {
                ((SplitStateRegistry)manager.owner).isAnyDownloading();
                AppUtils2.recordSplitApkState("notifyCandidateDownloadOnEnterForeground queue size : " + manager.pendingQueue.size(), false);
                manager.startBackgroundDownload(false);
            }
        }

    }

    public SplitFeatureManager() {
        Context context = DeviceInfo2.getApplication();
        SplitInstallComponent component;
        // Lazily creates the shared install component once
        synchronized (ServiceProvider.class) {
            // Locking on ServiceProvider.class gives concurrent first callers a single component.
            // The given context is used only when getApplicationContext returns null.
            if (ServiceProvider.instance == null) {
                Context applicationContext = context.getApplicationContext();
                ContextModule module = new ContextModule(applicationContext != null ? applicationContext : context);
                ServiceProvider.instance = new SplitInstallComponent(module);
            }
            component = ServiceProvider.instance;
        }
        this.installer = (SplitInstallApi)component.provider.get();
        if (!DeviceInfo2.debugEnabled) {
            AppUtils2.recordSplitApkState(DeviceInfo2.appVersion + " is not MainProcess", false);
        } else {
            this.downloadManager = new SplitDownloadManager(this, this.installer);
            EventBusHelper.registerEventBus(this);
        }

    }

    /**
     * The holder class is initialised on first access to INSTANCE. The manager, its installer
     * lookup and its event registration are therefore created once and lazily, and class
     * initialisation makes that thread-safe.
     */
    public static class Holder {
        public static final SplitFeatureManager INSTANCE = new SplitFeatureManager();
    }
}
