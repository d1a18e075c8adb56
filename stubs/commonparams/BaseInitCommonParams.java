// Stand-in for the maker's common-params SDK (commonparams, not served here): the base of an app's init params; a value the app does not give is null.
package commonparams;

public abstract class BaseInitCommonParams implements InitCommonParams {
    @Override
    public String getDeviceId() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getChannel() {
        return null;
    }

    public String getLanguage() {
        return null;
    }
}
