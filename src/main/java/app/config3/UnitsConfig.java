/*
 * Holds the units string, which Gson maps from the JSON field units.
 */
package app.config3;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UnitsConfig implements Serializable {
    @SerializedName("units")
    public String units;
}
