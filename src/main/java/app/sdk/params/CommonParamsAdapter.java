/*
 * Serves the common request fields by reading them from a wrapped InitCommonParams, static
 * DeviceInfo2 fields or fixed constants. Each string getter turns null into "", so callers never
 * get a null string. Getters cast the wrapped object to BaseInitCommonParams or to
 * AppCommonParams.Impl, so it must be an instance of both for every getter to work. The Android
 * Context comes from AppEnvInfo, not from the wrapped object.
 */
package app.sdk.params;

import android.content.Context;

import com.dalrario.oversea.platform.kswitch.SwitchManager;

import java.util.Objects;

import appparams.AppCommonParams;
import commonparams.BaseInitCommonParams;
import commonparams.InitCommonParams;
import app.device.DeviceInfo2;
import env.AppEnvInfo;
import extractor.CommonParamsExtractor;
import islp.IslpHelper;
import storage.DiskSpaceMonitor;

public final class CommonParamsAdapter extends CommonParamsExtractor {
    public final InitCommonParams commonParams;

    public CommonParamsAdapter(InitCommonParams initCommonParams) {
        this.commonParams = initCommonParams;
    }

    @Override
    public Context getContext() {
        return AppEnvInfo.INSTANCE.getContext();
    }

    @Override
    public String getDeviceId() {
        String deviceId = ((BaseInitCommonParams) this.commonParams).getDeviceId();
        return deviceId == null ? "" : deviceId;
    }

    @Override
    public String getAppVersion() {
        String appVersion = ((BaseInitCommonParams) this.commonParams).getAppVersion();
        return appVersion == null ? "" : appVersion;
    }

    @Override
    public String getDeviceType() {
        // The cast and null check only enforce that the wrapped object is a non-null
        // AppCommonParams.Impl; the value itself is the static DeviceInfo2 field.
        Objects.requireNonNull((AppCommonParams.Impl) this.commonParams);
        String str = DeviceInfo2.deviceType;
        return str == null ? "" : str;
    }

    @Override
    public String getCountryIso() {
        String countryIso = ((AppCommonParams.Impl) this.commonParams).getCountryIso();
        return countryIso == null ? "" : countryIso;
    }

    @Override
    public String getOsName() {
        Objects.requireNonNull((AppCommonParams.Impl) this.commonParams);
        String str = DeviceInfo2.osName;
        return str == null ? "" : str;
    }

    @Override
    public String getDeviceBrand() {
        Objects.requireNonNull((AppCommonParams.Impl) this.commonParams);
        String str = DeviceInfo2.deviceBrand;
        return str == null ? "" : str;
    }

    @Override
    public String getUserId() {
        String userId = ((BaseInitCommonParams) this.commonParams).getUserId();
        return userId == null ? "" : userId;
    }

    @Override
    public double getLatitude() {
        // A primitive double is returned as is, with no default substitution like the string
        // getters.
        return ((AppCommonParams.Impl) this.commonParams).getLatitude();
    }

    @Override
    public double getLongitude() {
        return ((AppCommonParams.Impl) this.commonParams).getLongitude();
    }

    @Override
    public String getChannel() {
        String channel = ((BaseInitCommonParams) this.commonParams).getChannel();
        return channel == null ? "" : channel;
    }

    @Override
    public String getPlatform() {
        // The constant is returned whatever the wrapped object holds; the check only fails when it
        // was never set.
        Objects.requireNonNull(this.commonParams);
        return "ANDROID_PHONE";
    }

    @Override
    public String getProductName() {
        Objects.requireNonNull(this.commonParams);
        return "KWAI_COINGAME";
    }

    @Override
    public String getServiceId() {
        Objects.requireNonNull(this.commonParams);
        return "kuaishou.oversea.im";
    }

    @Override
    public String getServiceToken() {
        String serviceToken = ((AppCommonParams.Impl) this.commonParams).getServiceToken();
        return serviceToken == null ? "" : serviceToken;
    }

    @Override
    public String getLanguage() {
        String language = ((BaseInitCommonParams) this.commonParams).getLanguage();
        return language == null ? "" : language;
    }

    @Override
    public String getSecurityToken() {
        String securityToken = ((AppCommonParams.Impl) this.commonParams).getSecurityToken();
        return securityToken == null ? "" : securityToken;
    }

    public boolean isH5IslpEnabled() {
        Objects.requireNonNull((AppCommonParams.Impl) this.commonParams);
        IslpHelper helper = IslpHelper.INSTANCE;
        // True when the helper's own flag is on or the remote switch "activityISLPForH5" is on;
        // the switch defaults to false when unset.
        return IslpHelper.isEnabled() || SwitchManager.INSTANCE.getBoolean("activityISLPForH5", false);
    }

    public boolean isLowDiskMode() {
        Objects.requireNonNull((AppCommonParams.Impl) this.commonParams);
        // The directory size is used only in the check below, which needs it to be zero or more.
        long yodaSize = DiskSpaceMonitor.INSTANCE.getDirSize("yoda");
        // Low-disk mode needs both the monitor's low-disk flag and a non-negative "yoda" size; a
        // negative size makes the result false even when disk is low.
        Boolean lowDiskMode = Boolean.valueOf(DiskSpaceMonitor.INSTANCE.isLowDisk() && yodaSize >= 0L);
        return lowDiskMode.booleanValue();
    }
}
