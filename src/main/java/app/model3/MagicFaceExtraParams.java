/*
 * Extra parameters that Gson binds from JSON and that can be copied through clone. Every field
 * carries @Expose, so each one is still kept when Gson is built to skip fields without that
 * annotation.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import runtime.RuntimeData;

public class MagicFaceExtraParams implements Serializable, Cloneable {
    private static final long serialVersionUID = 4673264041672830161L;

    @SerializedName("countActivityKey")
    @Expose
    public String mCountActivityKey;

    @SerializedName("disableReplaceMusic")
    @Expose
    public Boolean mDisableReplaceMusic = false;

    @SerializedName("saveSharePhoto")
    @Expose
    public boolean isSaveImageToShare;

    @SerializedName("runtimeData")
    @Expose
    public RuntimeData mRunTimeData;

    @SerializedName("runtimeDataType")
    @Expose
    public int runtimeDataType;

    @SerializedName("onlyConfigMusicInfo")
    @Expose
    public boolean mOnlyConfigMusicInfo = false;

    @SerializedName("externalResourceDependencies")
    @Expose
    public List<String> mExternalResourceDependentKeys;
    @SerializedName("audioFilter")
    @Expose
    public boolean audioFilter;

    @SerializedName("parentMaterialId")
    @Expose
    public String parentMaterialId;

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the list and the RuntimeData
     * with the original. It returns null only if CloneNotSupportedException is caught, which
     * implementing Cloneable rules out.
     */
    @Override
    public MagicFaceExtraParams clone() {
        MagicFaceExtraParams magicFaceExtraParams = null;
        try {
            magicFaceExtraParams = (MagicFaceExtraParams) super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return magicFaceExtraParams;
    }
}
