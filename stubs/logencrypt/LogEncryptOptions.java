// Stand-in for the log SDK's raw options, whose encryptor comes from the maker's security SDK.
package logencrypt;

/** Options of the log store: the encryptor applied to sensitive batches after gzip. */
public class LogEncryptOptions {
    private final Encryptor mEncryptor = new Encryptor();

    public Encryptor getEncryptor() {
        return mEncryptor;
    }

    /** Plain stand-in for the security SDK's cipher: hands the bytes back. */
    public static class Encryptor {
        public byte[] encrypt(byte[] bytes) {
            return bytes;
        }
    }
}
