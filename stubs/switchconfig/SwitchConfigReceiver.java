// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): takes the user id another process of the app set.
package switchconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import switchstore.SwitchConfigRepository;
import switchstore.SwitchConfigStore;

/**
 * Action type 1: another process changed the switch user; its id is read back from the synced
 * preferences and the stores of this process move to it.
 */
public final class SwitchConfigReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SwitchConfigRepository repository = SwitchConfigRepository.Holder.INSTANCE;
        if (intent.getIntExtra("ARG_ACTION_TYPE", 0) != 1 || !repository.isInitialized()) {
            return;
        }
        String userId = repository.userIdStore.loadSyncedUserId();
        if (userId.isEmpty() || userId.equals(repository.userId)) {
            return;
        }
        repository.userId = userId;
        for (SwitchConfigStore store : repository.stores.values()) {
            store.setUserId(userId);
        }
        repository.userIdStore.saveUserId(userId);
    }
}
