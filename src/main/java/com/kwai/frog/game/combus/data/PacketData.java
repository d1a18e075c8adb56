/*
 * Describes one network message: its body bytes, sequence number, command, push flag, error code,
 * error text and structured error bytes, plus fragment bookkeeping and tracing fields. Every new
 * instance takes a process-local id from a shared atomic counter. Instances cross component
 * boundaries as a Parcelable, where readFromParcel must read fields in exactly the order
 * writeToParcel writes them. clone makes a shallow copy.
 */
package com.kwai.frog.game.combus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.frog.game.combus.utils.BizUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 消息包数据
 */
public class PacketData implements Parcelable, Cloneable {
    /**
     * The counter starts at 1 and is shared by all instances; getAndIncrement keeps concurrent
     * constructions from receiving the same value.
     */
    private static final AtomicInteger UNIQUE_ID = new AtomicInteger(1);
    /**
     * Field initialisers run before any constructor body, so the private Parcel constructor also
     * takes a counter value before readFromParcel overwrites it with the sender's id.
     */
    private int id = UNIQUE_ID.getAndIncrement();
    //发包body 字节数组
    private byte[] data;

    //网络包请求唯一id
    private long seqNo;

    //网络包请求命令 标志
    private String command;

    //网络包订阅标志
    private boolean isPushPacket;

    //响应错误码
    private int errorCode;

    //报错文案
    private String errorMsg;

    // fail code 结构化对象
    private byte[] errorData;

    //业务名称
    private String subBiz;

    //第一次收到推送时间
    private Long firstDispatchTime;

    //大包时候之前拼接的长度
    private int largeDataLength;

    //分包接收 第几包
    private int fragmentIndex;

    //分包数量分几个包
    private int totalFragments;

    //之前上一个包header的uid，用于使用旧包拼接
    private String packetHeaderUid;

    //uniqueId
    private long klinkPushId;


    /**
     * A packet counts as a fragment whenever totalFragments is positive; zero, the default, means
     * a whole packet.
     */
    public boolean isFragment() {
        return totalFragments > 0;
    }

    //统计的traceContext
    private String traceContext;

    //业务日志参数
    private byte[] logParam;

    //是否命中推送统计采样
    private boolean pushStatSampled;

    private long hashId;


    public void setTraceContext(String traceContext) {
        this.traceContext = traceContext;
    }

    public PacketData() {
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields without running a constructor, so the copy keeps the same
            // id and shares the byte arrays with the original; changing array contents affects
            // both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String getCommand() {
        return command;
    }

    public byte[] getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public byte[] getErrorData() {
        return errorData;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }

    public long getHashId() {
        return hashId;
    }

    public int getID() {
        return id;
    }

    public long getKlinkPushId() {
        return klinkPushId;
    }

    public int getLargeDataLength() {
        return largeDataLength;
    }

    public byte[] getLogParam() {
        return logParam;
    }

    public String getPacketHeaderUid() {
        return packetHeaderUid;
    }

    public long getSeqNo() {
        return seqNo;
    }

    public String getSubBiz() {
        return subBiz;
    }

    public int getTotalFragments() {
        return totalFragments;
    }

    public String getTraceContext() {
        return traceContext;
    }

    public boolean isPushPacket() {
        return isPushPacket;
    }

    public boolean isPushStatSampled() {
        return pushStatSampled;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setData(byte[] body) {
        this.data = body;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorData(byte[] errorData) {
        this.errorData = errorData;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setFragmentIndex(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    public void setHashId(long hashId) {
        this.hashId = hashId;
    }

    public void setIsPushPacket(boolean isPushPacket) {
        this.isPushPacket = isPushPacket;
    }

    public void setKlinkPushId(long klinkPushId) {
        this.klinkPushId = klinkPushId;
    }

    public void setLargeDataLength(int largeDataLength) {
        this.largeDataLength = largeDataLength;
    }

    public void setLogParam(byte[] logParam) {
        this.logParam = logParam;
    }

    public void setPacketHeaderUid(String packetHeaderUid) {
        this.packetHeaderUid = packetHeaderUid;
    }

    public void setPushStatSampled(boolean pushStatSampled) {
        this.pushStatSampled = pushStatSampled;
    }

    public void setSeqNo(long seqNo) {
        this.seqNo = seqNo;
    }

    public void setSubBiz(String subBiz) {
        this.subBiz = subBiz;
    }

    public void setTotalFragments(int totalFragments) {
        this.totalFragments = totalFragments;
    }


    //以下为Parcelable接口

    private PacketData(Parcel in) {
        // All field restoration goes through readFromParcel, so the field order is defined in one
        // place on the read side.
        readFromParcel(in);
    }

    /**
     * Android looks up this static CREATOR field to rebuild PacketData objects and arrays from a
     * Parcel.
     */
    public static final Creator<PacketData> CREATOR = new Creator<PacketData>() {
        @Override
        public PacketData createFromParcel(Parcel in) {
            return new PacketData(in);
        }

        @Override
        public PacketData[] newArray(int size) {
            return new PacketData[size];
        }
    };


    /**
     * Reads must match writeToParcel in order and width, field by field; a field added to only one
     * side shifts every later read. firstDispatchTime and klinkPushId are not carried, so an
     * object built through CREATOR has them at null and 0.
     */
    public void readFromParcel(Parcel in) {
        data = BizUtils.readParcelBytes(in);
        seqNo = in.readLong();
        command = in.readString();
        // Booleans travel as one byte, and only the value 1 reads back as true.
        isPushPacket = in.readByte() == 1;
        errorCode = in.readInt();
        errorMsg = in.readString();
        errorData = BizUtils.readParcelBytes(in);
        // This replaces the counter-assigned id with the sender's, so a parcelled copy keeps the
        // original id.
        id = in.readInt();
        subBiz = in.readString();
        largeDataLength = in.readInt();
        fragmentIndex = in.readInt();
        totalFragments = in.readInt();
        packetHeaderUid = in.readString();
        traceContext = in.readString();
        logParam = BizUtils.readParcelBytes(in);
        pushStatSampled = in.readByte() == 1;
        hashId = in.readLong();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte arrays go through BizUtils helpers, and readFromParcel mirrors each of them with
        // readParcelBytes at the same position.
        BizUtils.writeParcelBytes(dest, data);
        dest.writeLong(seqNo);
        dest.writeString(command);
        dest.writeByte((byte) (isPushPacket ? 1 : 0));
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
        BizUtils.writeParcelBytes(dest, errorData);
        dest.writeInt(id);
        dest.writeString(subBiz);
        dest.writeInt(largeDataLength);
        dest.writeInt(fragmentIndex);
        dest.writeInt(totalFragments);
        dest.writeString(packetHeaderUid);
        dest.writeString(traceContext);
        BizUtils.writeParcelBytes(dest, logParam);
        dest.writeByte((byte) (pushStatSampled ? 1 : 0));
        // hashId is written last, matching the final read in readFromParcel.
        dest.writeLong(hashId);
    }
}
