package permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Turns each item of a stream into a request of the permissions, giving whether all were granted.
 */
public class PermissionTransformer implements ObservableTransformer<Object, Boolean> {
    private final PermissionRequester mRequester;
    private final String[] mPermissions;

    public PermissionTransformer(PermissionRequester requester, String[] permissions) {
        mRequester = requester;
        mPermissions = permissions;
    }

    @Override
    public ObservableSource<Boolean> apply(Observable<Object> upstream) {
        return upstream.flatMap(trigger -> mRequester.request(mPermissions));
    }
}
