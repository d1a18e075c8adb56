/*
 * Gson-mapped result of an account id check: whether the id is unique, plus suggested alternative
 * ids.
 */
package app.account2;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AccountIdSuggestion implements Serializable {
    private static final long serialVersionUID = 8912195694450229856L;
    @SerializedName("unique")
    public boolean unique;

    @SerializedName("suggestKwaiId")
    public List<String> suggestKwaiId;
}
