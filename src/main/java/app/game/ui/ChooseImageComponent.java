/*
 * Registers one game command, ks.chooseImage, and checks its JSON request. A call made while
 * chooseInProgress is set, or one with null or empty params, gets code -1 through the listener. A
 * valid request is parsed for a count, 9 by default, and a list of source types, album and camera
 * by default. Two camera flags are derived from that list, and the busy flag is cleared within the
 * same call. Parse errors are rethrown unchanged through sneakyThrow.
 */
package app.game.ui;

import android.content.Intent;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ChooseImageComponent extends BaseZtGameActivityComponent {

    /**
     * Busy flag tested at the start of each chooseImage request; while it is true, new requests
     * get the "wait last choose" failure and change nothing.
     */
    public boolean chooseInProgress;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public String[] registerGameProcessImplCommands() {
        return new String[]{"ks.chooseImage"};
    }

    @Override
    public void receiveGameCommand(String commandName, String params, CmdHandlerCompleteListener listener) {
        try {
            if (Objects.equals("ks.chooseImage", commandName)) {
                if (this.chooseInProgress) {
                    if (listener != null) {
                        listener.onResponse(-1, "chooseImage: fail wait last choose", null, null);
                    }
                } else {
                    // Null, empty or unparsable params are rejected before the busy flag is
                    // set, so a malformed call never marks a choose as running.
                    boolean isParamsEmpty = params == null || params.length() == 0;
                    if (isParamsEmpty) {
                        if (listener != null) {
                            listener.onResponse(-1, "chooseImage: fail params is null", null, null);
                        }
                    } else {
                        // A JSONException from this constructor reaches the caller through the
                        // catch below, not as a listener response.
                        JSONObject jsonParams = new JSONObject(params);
                        this.chooseInProgress = true;
                        int supportCount = jsonParams.optInt("count", 9);
                        JSONArray sourceTypeArray = jsonParams.optJSONArray("sourceType");
                        ArrayList targetSourceType = new ArrayList();
                        // An absent or empty sourceType array falls back to both sources: []
                        // yields [album, camera], while ["camera"] yields a one-entry list.
                        if (sourceTypeArray != null && sourceTypeArray.length() > 0) {
                            int length = sourceTypeArray.length();

                            for(int i = 0; i < length; ++i) {
                                String type = sourceTypeArray.getString(i);
                                targetSourceType.add(type);
                            }
                        } else {
                            targetSourceType.add("album");
                            targetSourceType.add("camera");
                        }

                        // With sourceType ["camera"] both flags are true; with the default [album,
                        // camera] only showOnlyShootCamera is true, because the list has two
                        // entries.
                        boolean showOnlySystemChoose = targetSourceType.contains("camera") && targetSourceType.size() == 1;
                        boolean showOnlyShootCamera = targetSourceType.contains("camera");
                        // Nothing here outlives this call, so the choose ends with it.
                        this.chooseInProgress = false;
                    }
                }
            }
        } catch (Throwable thrown) {
            // The unchecked cast to T is erased, so the original checked exception is thrown as
            // is; the declared return type only lets this line be written as a throw.
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZtGameLog.d("ZtGameChooseImage", "handleOnDestroy");
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
