package push;

import android.content.Context;

import com.google.firebase.iid.InstanceIdResult;

import com.google.android.gms.tasks.Task;
import com.velbeno.gifshow.api.appsflyer.AppsFlyerPlugin;
import com.velbeno.utility.plugin.PluginManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * When subscribed, it reads the token from the stored Firebase instance-id task and passes it,
 * together with the stored Context, to the plugin that PluginManager returns for its
 * uninstall-token update.
 */
public final class UninstallTokenSubscriber implements ObservableOnSubscribe {
    public final Context context;
    public final Task tokenTask;

    public UninstallTokenSubscriber(Context context, Task task) {
        this.context = context;
        this.tokenTask = task;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        Context context = this.context;
        Task task = this.tokenTask;
        // getResult expects the task to be complete; the emitter is never called, so no item or
        // completion is emitted.
        PluginManager.get(AppsFlyerPlugin.class).updateServerUninstallToken(context, ((InstanceIdResult) task.getResult()).getToken());
    }
}
