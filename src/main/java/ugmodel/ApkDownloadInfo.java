package ugmodel;

/**
 * The page's downloadApk parameters: the package's address for 64-bit and for 32-bit devices.
 */
public class ApkDownloadInfo {
    public String apkUrl64;
    public String apkUrl32;
}
