package region;

import com.google.gson.annotations.SerializedName;

import java.util.Optional;

import regionmodel.Region;

/**
 * Region info, bound from the region_info setting as JSON.
 */
public class RegionInfo {
    @SerializedName("region")
    public Region mRegion;

    public Optional<Region> getRegion2() {
        return Optional.ofNullable(mRegion);
    }

    /** A config without a named region can't be used. */
    public static boolean isInvalid(RegionInfo info) {
        return info == null || info.mRegion == null || info.mRegion.mName == null || info.mRegion.mName.isEmpty();
    }

    @Override
    public String toString() {
        return "RegionInfo{" + mRegion + "}";
    }
}
