package tellefen;

import aegon.chrome.base.LogStringBuilder;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsProvider;

import com.velbeno.utility.AppContextHolder;

import app.account.AccountSession;

public class TelleFenPreferences {


    public static SharedPreferences getPreferences() {
        // The file name is "tellefen_" plus the current user id, so each account reads and writes
        // its own preferences file.
        return PrefsProvider.obtain(
                AppContextHolder.appContext,
                LogStringBuilder.create("tellefen_").append(AccountSession.currentUser.getId()).toString(),
                Context.MODE_MULTI_PROCESS);

    }
}
