package crash;

/**
 * A crash report as the crash monitor sends it; its common type names the kind of crash
 * ("COMMON", "NATIVE_...", "ANR_...", "FLUTTER_...", "EXTRA_...").
 */
public class ReportMessage {
    private final String mTypeCommon;

    public ReportMessage(String typeCommon) {
        mTypeCommon = typeCommon;
    }

    public String getTypeCommon() {
        return mTypeCommon;
    }
}
