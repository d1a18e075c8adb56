package appconfig;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of o/game/prirobex/appConfig: the config under "data".
 */
public class SnaplayAppConfigResponse {

    @SerializedName("data")
    public SnaplayAppConfig data;
}
