package callback;

import com.kuaishou.android.security.base.exception.KSException;

import security.SecurityErrors;

/**
 * The callback start-up hands the security SDK: a failed start is kept with the SDK's other
 * errors.
 */
public final class SecurityCallback implements security.SecurityCallback {

    @Override
    public void onSecuriySuccess() {
    }

    @Override
    public void onSeucrityError(KSException error) {
        SecurityErrors.report(error);
    }
}
