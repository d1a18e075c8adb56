package pagestack

import ed.c_2

import java.io.Serializable

/**
 * Serializable data class for page stack entries; every string defaults to empty and
 * innerPageInfos nests further entries of the same type.
 */
data class PageStackInfo(
    @c_2("pname")var pname:String = "",
    @c_2("rtype")var rtype:String = "",
    @c_2("rid")var rid:String = "",
    @c_2("rscene")var rscene:String = "",
    @c_2("exptag")var exptag:String = "",
    @c_2("identity")var identity:String="",
    @c_2("innerPageInfos")var innerPageInfos:List<PageStackInfo> = emptyList<PageStackInfo>(),
    //# 操作
    @c_2("operationId") var operationId:String = "",
    @c_2("operationSource") var operationSource:String = ""
):Serializable{
}
