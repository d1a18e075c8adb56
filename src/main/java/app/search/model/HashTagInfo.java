package app.search.model;

import java.io.Serializable;

public class HashTagInfo implements Serializable {
    @ed.c_2("bucket")
    public String mBucket;
    /**
     * effectUsedCount goes to mTemplateCount; photoUsedCount goes to mUsedCount.
     */
    @ed.c_2("effectUsedCount")
    public long mTemplateCount;
    @ed.c_2("hashtagId")
    public long mHashTagId;
    @ed.c_2("hashtagName")
    public String mHashTagName;
    @ed.c_2("position")
    public int mPosition;
    @ed.c_2("photoUsedCount")
    public long mUsedCount;
    @ed.c_2("img")
    public String mImage;
    /**
     * schemaAddr is stored as mActionUrl.
     */
    @ed.c_2("schemaAddr")
    public String mActionUrl;
}
