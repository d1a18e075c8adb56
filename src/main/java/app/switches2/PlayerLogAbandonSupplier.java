/*
 * Supplies the abandon-player-log flag from the experiment client as a boxed Boolean, passing
 * Boolean.FALSE as the default for that key.
 */
package app.switches2;

import com.google.common.base.Supplier;

public final class PlayerLogAbandonSupplier implements Supplier {
    public static final PlayerLogAbandonSupplier INSTANCE = new PlayerLogAbandonSupplier();
    
    @Override
    public final Object get() {
        Boolean cached = SwitchConfig.cachedAbandonLog;
        return ExperimentClient.getInstance().getValue(
                SwitchConfig.SwitchKey.ABANDON_PLAYER_LOG.getKey(), Boolean.class, Boolean.FALSE);
    }
}
