package yoda;

/**
 * The web container's entry: its environment and the type of the last load error.
 */
public final class Yoda {

    public static final Yoda INSTANCE = new Yoda();

    /** The type of the last page load error, set by the web view client. */
    public static volatile Integer loadErrorType;

    private final Env mEnv = new Env();

    public Env getEnv() {
        return mEnv;
    }

    /** The product the web container runs in. */
    public static final class Env {
        private String mProductName = "oversea";
        private String mIdentity = "";

        public String getProductName() {
            return mProductName;
        }

        public void setProductName(String productName) {
            mProductName = productName;
        }

        public String getIdentity() {
            return mIdentity;
        }

        public void setIdentity(String identity) {
            mIdentity = identity;
        }
    }
}
