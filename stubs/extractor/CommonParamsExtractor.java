// Stand-in for the maker's request-params SDK (extractor, not served here): the values a request's common params are read from.
package extractor;

import android.content.Context;

public abstract class CommonParamsExtractor {
    public abstract Context getContext();

    public abstract String getDeviceId();

    public abstract String getAppVersion();

    public abstract String getDeviceType();

    public abstract String getCountryIso();

    public abstract String getOsName();

    public abstract String getDeviceBrand();

    public abstract String getUserId();

    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract String getChannel();

    public abstract String getPlatform();

    public abstract String getProductName();

    public abstract String getServiceId();

    public abstract String getServiceToken();

    public abstract String getLanguage();

    public abstract String getSecurityToken();
}
