package logmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Heart beat degrade configuration, read from JSON: heart beat types that are not reported, and
 * whether the others are reported only while the app is in the foreground.
 */
public class ProtoModel {
    @SerializedName("disabledTypes")
    public List<Integer> disabledTypes;
    @SerializedName("foregroundOnly")
    public boolean foregroundOnly;
}
