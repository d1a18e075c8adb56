/*
 * An RxJava Function that returns the OfflinePackage list it receives unchanged, after passing it
 * to Intrinsics.throwIllegalArgumentIfNull under the name "it".
 */
package app.offlinecache;

import app.connection.Intrinsics;

import java.util.List;

import app.offline.db.OfflinePackage;

public final class ListIdentityMapper implements io.reactivex.functions.Function<List<? extends OfflinePackage>, List<? extends OfflinePackage>> {
  public static final ListIdentityMapper instance = new ListIdentityMapper();

  @Override
  public List<? extends OfflinePackage> apply(List<? extends OfflinePackage> it) {
    Intrinsics.throwIllegalArgumentIfNull(it, "it");
    return it;
  }
}
