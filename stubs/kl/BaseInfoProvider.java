// Stand-in for the maker's network SDK (kl, not served here): the base info provider, which opens the app's preference files.
package kl;

import android.content.SharedPreferences;

import app.device.DeviceInfo2;

import commonparams.BaseInitCommonParams;

import storage.DefaultStorageProvider;

public abstract class BaseInfoProvider extends BaseInitCommonParams implements DefaultStorageProvider {
    /** The device id once read; subclasses fill it on first use. */
    protected String cachedDeviceId;

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return DeviceInfo2.getApplication().getSharedPreferences(name, mode);
    }
}
