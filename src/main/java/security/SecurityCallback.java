package security;

import com.kuaishou.android.security.base.exception.KSException;

/**
 * Told how the security SDK's start ended: it succeeded, or failed with the SDK's error.
 */
public interface SecurityCallback {
    void onSecuriySuccess();

    void onSeucrityError(KSException error);
}
