/*
 * Gson binding of one search operation entry: an id, a query keyword, a jump type and value, a
 * flag, a count and a query source.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
public class SearchOperation {

    //唯一ID
    @SerializedName("id")
    public int mOperationId;

    //关键字
    @SerializedName("query")
    public String mKeyword;

    //跳转类型
    @SerializedName("jumpType")
    public int mJumpType  = -1;

    @SerializedName("flag")
    public String mFlag;

    //运营数量
    @SerializedName("count")
    public float mCount;

    //查询来源
    @SerializedName("querySource")
    public int mQuerySource;

    //跳转值
    @SerializedName("jumpValue")
    public String mJumpValue;
}
