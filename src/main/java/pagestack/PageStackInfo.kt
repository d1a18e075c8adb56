/*
 * Gson-serializable description of one page in a stack. The constructor defaults every string to
 * empty and innerPageInfos to an empty list. innerPageInfos nests further entries of the same
 * type, so one entry can carry a whole tree of inner pages.
 */
package pagestack

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PageStackInfo(
    @SerializedName("pname")var pname:String = "",
    @SerializedName("rtype")var rtype:String = "",
    @SerializedName("rid")var rid:String = "",
    @SerializedName("rscene")var rscene:String = "",
    @SerializedName("exptag")var exptag:String = "",
    @SerializedName("identity")var identity:String="",
    @SerializedName("innerPageInfos")var innerPageInfos:List<PageStackInfo> = emptyList<PageStackInfo>(),
    //# 操作
    @SerializedName("operationId") var operationId:String = "",
    @SerializedName("operationSource") var operationSource:String = ""
):Serializable{
}
