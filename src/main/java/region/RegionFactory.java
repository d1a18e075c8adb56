package region;

import java.util.Locale;

import regionmodel.Region;

/**
 * Makes the region info used when the server sends none that is valid: the device's country.
 */
public final class RegionFactory {

    private RegionFactory() {
    }

    public static RegionInfo create() {
        RegionInfo info = new RegionInfo();
        info.mRegion = new Region(Locale.getDefault().getCountry().toLowerCase(Locale.US));
        return info;
    }
}
