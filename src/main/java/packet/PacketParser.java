/*
 * Turns a PacketData response into a typed message by calling the target class's static
 * parseFrom(byte[]) through reflection. Each failure becomes a PackProcessException with its own
 * code, and the outer catch rethrows whatever was raised without wrapping it.
 */
package packet;

import com.kwai.frog.game.combus.data.ErrorData;
import com.kwai.frog.game.combus.data.PacketData;
import com.kwai.frog.game.combus.linkpacket.PackProcessException;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.torrotra.snaplaycoin.R;

import app.hardware.GameContextRecovery;

import app.util7.ActivityContentHelper;

public class PacketParser {
    public static <T> T parsePacket(PacketData packetData, Class<T> clazz) {
        try {
            // Code -1 means there is no packet or no payload; the message is a localized string
            // when an app context can be resolved and empty otherwise.
            if (packetData == null || packetData.getData() == null) {
                throw new PackProcessException(-1, GameContextRecovery.resolveAppContext() != null ?
                        ActivityContentHelper.getString(GameContextRecovery.resolveAppContext().getResources(), R.string.c_r) : "", null);
            }
            // A nonzero error code from the packet is passed on with its message and the parsed
            // ErrorData.
            if (packetData.getErrorCode() != 0) {
                throw new PackProcessException(packetData.getErrorCode(), packetData.getErrorMsg(), ErrorData.parse(packetData));
            }
            try {
                // The null receiver is used because parseFrom is a static method; a missing method
                // or a parse error reaches the catch and becomes code -3.
                T packet = (T) clazz.getMethod("parseFrom", byte[].class).invoke(null, packetData.getData());
                if (packet != null) return packet;
                throw new PackProcessException(-2, GameContextRecovery.resolveAppContext() != null ?
                        ActivityContentHelper.getString(GameContextRecovery.resolveAppContext().getResources(), R.string.c_r) : "", null);
            } catch (Exception e) {
                ZtGameLog.e("", e.getMessage());
                throw new PackProcessException(-3, "response data is not " + clazz.getName() + " pb", null);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates unchanged.
        throw (E) thrown;
    }
}
