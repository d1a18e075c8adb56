package garsabex;

/**
 * Holds one URL string per language; any field left unset is null.
 */
public final class LocalizedCdnUrls {
    @ed.c_2(value="br", alternate={"pt"})
    public String mBrUrl;
    @ed.c_2(value="spa", alternate={"es"})
    public String mSpaUrl;
    @ed.c_2(value="zh")
    public String mZhUrl;
    @ed.c_2(value="en")
    public String mEnUrl;
    @ed.c_2(value="ar")
    public String mArUrl;
}
