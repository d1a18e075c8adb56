package packet;

import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.combus.data.PacketData;
import com.kwai.frog.game.service.IFrogNetWorkService;

/**
 * Sends a game command packet to the server through the network service the host set on
 * KSFrogGameLaunchManager, and waits for its answer.
 */
public final class PacketSender {

    private static final PacketSender sInstance = new PacketSender();

    private PacketSender() {
    }

    public static PacketSender getInstance() {
        return sInstance;
    }

    /**
     * Returns the answer packet, or null when no network service is set; PacketParser turns a
     * null answer into error -1.
     */
    public PacketData send(PacketData packetData, String gameId) {
        IFrogNetWorkService service = KSFrogGameLaunchManager.getInstance().getNetWorkService();
        if (service == null || packetData == null) {
            return null;
        }
        return service.sendHttpCmdSync(packetData.getCommand(), packetData.getData(), "", gameId);
    }
}
