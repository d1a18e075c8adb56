package response;

import com.kwai.frog.game.combus.data.GlobalPBParseResponse;
import com.kwai.frog.game.combus.data.IPBParse;
import com.kwai.frog.game.combus.data.PacketData;

/**
 * A server answer packet parsed into protoClass and then into clazz, with its error code and
 * message (code 0 means success).
 */
public class ResponseWrapper {

    public int errorCode;
    public String errorMsg;
    public ResultData data;

    /**
     * Type 1 parses one clazz object into data; the parsing is GlobalPBParseResponse's.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ResponseWrapper create(int type, PacketData packetData, Class<? extends IPBParse> clazz,
                                         Class<?> protoClass) {
        GlobalPBParseResponse response = GlobalPBParseResponse.processPacket(type, packetData, (Class) clazz, protoClass);
        ResponseWrapper wrapper = new ResponseWrapper();
        wrapper.errorCode = response.getErrorCode();
        wrapper.errorMsg = response.getMsg();
        wrapper.data = (ResultData) response.getData();
        return wrapper;
    }

    public static ResponseWrapper parse(int type, PacketData packetData, Class<? extends IPBParse> clazz,
                                        Class<?> protoClass) {
        return create(type, packetData, clazz, protoClass);
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
