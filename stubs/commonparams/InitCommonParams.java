// Stand-in for the maker's common-params SDK (commonparams, not served here): the params an app hands the SDK at init.
package commonparams;

public interface InitCommonParams {
    String getDeviceId();
}
