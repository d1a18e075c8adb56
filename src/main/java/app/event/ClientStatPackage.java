/*
 * Defines a nano protocol-buffer message holding thirty-eight optional sub-messages, each in its
 * own public field with a fixed field number. The constructor calls clear, so a new instance
 * starts with every field null. computeSerializedSize and writeTo visit the same fields in the
 * same ascending field-number order, which keeps the counted size equal to the bytes written.
 * mergeFrom reads tags until the input ends. It creates a sub-message the first time its field
 * appears, merges later occurrences into that same object, and hands any other tag to skipField.
 */
package app.event;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

/**
 * Each field is an independent optional slot: null means absent and is neither counted nor
 * written. Several fields may be set at once, since nothing here clears one field when another is
 * set. Fields are declared alphabetically, but every method below handles them in field-number
 * order, from 1 up to 49.
 */
public final class ClientStatPackage extends MessageNano {
    /**
     * Field number 31, wire tag 250. A non-null value is serialized; null leaves the field out of
     * the encoding entirely.
     */
    public AndroidPatchComposite androidPatchCompositePackage;
    public AndroidPatchLoad androidPatchLoadPackage;
    public AndroidPatchQuery androidPatchQueryPackage;
    public AndroidPatchRollback androidPatchRollbackPackage;
    public BatchHttpDnsResolve batchHttpDnsResolvePackage;
    public ClickEntry clickEntryPackage;
    public DetailActionStat detailActionStatPackage;
    public DeviceDetail deviceDetailPackage;
    public ExchangeDetail exchangeDetailPackage;
    public FetchFeedListDetail fetchFeedListDetailPackage;
    public HttpDnsResolve httpDnsResolvePackage;
    public IapPaymentDetail iapPaymentDetailPackage;
    /**
     * The three IosPatchStep fields share one type but are told apart on the wire only by number:
     * this one is 40, the rollback field is 41 and the inject field is 43.
     */
    public IosPatchStep iosPatchEffectPackage;
    /**
     * Field number 43, tag 346. It shares the IosPatchStep type with the fields numbered 40 and
     * 41, so only the number decides which of the three a parsed value lands in.
     */
    public IosPatchStep iosPatchInjectPackage;
    public IosPatchParse iosPatchParsePackage;
    public IosPatchQuery iosPatchQueryPackage;
    /**
     * Field number 41, tag 330. It is declared between two other IosPatchStep slots but is written
     * before clickEntryPackage (42) and iosPatchInjectPackage (43).
     */
    public IosPatchStep iosPatchRollbackPackage;
    public LiveStreamDetail liveStreamDetailPackage;
    public MomentDetail momentDetailPackage;
    public MultiFrame multiFramePackage;
    public MultiFrameUpload multiFrameUploadPackage;
    public OpenRedPackDetail openRedPackDetailPackage;
    public PipelineKeyDetail pipelineKeyDetailPackage;
    public ProfileActionDetail profileActionDetailPackage;
    public PublishPhotoDetail publishPhotoDetailPackage;
    public QrcodeDetail qrcodeDetailPackage;
    public RequestSegmentInfoDetail requestSegmentInfoDetailPackage;
    public SendGiftDetail sendGiftDetailPackage;
    public SendImageMessage sendImageMessagePackage;
    public SendMessageDetail sendMessageDetailPackage;
    public SendRedPackDetail sendRedPackDetailPackage;
    public ShareDetail shareDetailPackage;
    public ShareFromOtherAppDetail shareFromOtherAppDetailPackage;
    public SwitchPlayUrlDetail switchPlayUrlDetailPackage;
    /**
     * Highest field number in this message, 49, giving tag 394. It is the last field counted and
     * written.
     */
    public TimeStat timeStatPackage;
    public UploadAtlasDetail uploadAtlasDetailPackage;
    public UploadAtlasElementDetail uploadAtlasElementDetailPackage;
    public UploadDetail uploadDetailPackage;

    /**
     * Runs clear so the fields start null and cachedSize starts at -1, which marks the size as not
     * yet computed.
     */
    public ClientStatPackage() {
        clear();
    }

    /**
     * Nulls every sub-message field and returns this, so the object can be reused or chained, for
     * example with mergeFrom. The old sub-message objects are dropped, not emptied, so any outside
     * code still holding them keeps their contents.
     */
    public ClientStatPackage clear() {
        this.sendGiftDetailPackage = null;
        this.liveStreamDetailPackage = null;
        this.exchangeDetailPackage = null;
        this.switchPlayUrlDetailPackage = null;
        this.shareDetailPackage = null;
        this.deviceDetailPackage = null;
        this.qrcodeDetailPackage = null;
        this.shareFromOtherAppDetailPackage = null;
        this.uploadDetailPackage = null;
        this.requestSegmentInfoDetailPackage = null;
        this.publishPhotoDetailPackage = null;
        this.batchHttpDnsResolvePackage = null;
        this.httpDnsResolvePackage = null;
        this.fetchFeedListDetailPackage = null;
        this.uploadAtlasDetailPackage = null;
        this.uploadAtlasElementDetailPackage = null;
        this.iapPaymentDetailPackage = null;
        this.sendRedPackDetailPackage = null;
        this.openRedPackDetailPackage = null;
        this.profileActionDetailPackage = null;
        this.sendImageMessagePackage = null;
        this.sendMessageDetailPackage = null;
        this.androidPatchQueryPackage = null;
        this.androidPatchCompositePackage = null;
        this.androidPatchLoadPackage = null;
        this.androidPatchRollbackPackage = null;
        this.detailActionStatPackage = null;
        this.iosPatchQueryPackage = null;
        this.iosPatchParsePackage = null;
        this.iosPatchEffectPackage = null;
        this.iosPatchRollbackPackage = null;
        this.clickEntryPackage = null;
        this.iosPatchInjectPackage = null;
        this.pipelineKeyDetailPackage = null;
        this.momentDetailPackage = null;
        this.multiFramePackage = null;
        this.multiFrameUploadPackage = null;
        this.timeStatPackage = null;
        // -1 marks the serialized size as unknown. Any size cached before the reset would describe
        // fields that are now gone, so the next size request must recompute it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the superclass count so that any bytes the superclass writes in writeTo are
        // included. Each non-null field then adds its tag, its length prefix and its body.
        int computeSerializedSize = super.computeSerializedSize();
        // Each field is read once into a local, and the null test and the size call both use that
        // local.
        SendGiftDetail sendGiftDetail = this.sendGiftDetailPackage;
        if (sendGiftDetail != null) {
            // computeMessageSize adds the tag size, the varint length prefix and the nested
            // message size. For field 1 the tag (1 << 3) | 2 = 10 fits in one byte. A nested body
            // of 20 bytes therefore costs 1 + 1 + 20 = 22 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, sendGiftDetail);
        }
        LiveStreamDetail liveStreamDetail = this.liveStreamDetailPackage;
        if (liveStreamDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, liveStreamDetail);
        }
        ExchangeDetail exchangeDetail = this.exchangeDetailPackage;
        if (exchangeDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, exchangeDetail);
        }
        SwitchPlayUrlDetail switchPlayUrlDetail = this.switchPlayUrlDetailPackage;
        if (switchPlayUrlDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, switchPlayUrlDetail);
        }
        ShareDetail shareDetail = this.shareDetailPackage;
        if (shareDetail != null) {
            // Field 5 is not among the numbers counted here, so the count goes from 4 straight to
            // 6. writeTo and mergeFrom follow the same numbering.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, shareDetail);
        }
        DeviceDetail deviceDetail = this.deviceDetailPackage;
        if (deviceDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, deviceDetail);
        }
        QrcodeDetail qrcodeDetail = this.qrcodeDetailPackage;
        if (qrcodeDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(8, qrcodeDetail);
        }
        ShareFromOtherAppDetail shareFromOtherAppDetail = this.shareFromOtherAppDetailPackage;
        if (shareFromOtherAppDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, shareFromOtherAppDetail);
        }
        UploadDetail uploadDetail = this.uploadDetailPackage;
        if (uploadDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, uploadDetail);
        }
        RequestSegmentInfoDetail requestSegmentInfoDetail = this.requestSegmentInfoDetailPackage;
        if (requestSegmentInfoDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(11, requestSegmentInfoDetail);
        }
        PublishPhotoDetail publishPhotoDetail = this.publishPhotoDetailPackage;
        if (publishPhotoDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, publishPhotoDetail);
        }
        BatchHttpDnsResolve batchHttpDnsResolve = this.batchHttpDnsResolvePackage;
        if (batchHttpDnsResolve != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(13, batchHttpDnsResolve);
        }
        HttpDnsResolve httpDnsResolve = this.httpDnsResolvePackage;
        if (httpDnsResolve != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(14, httpDnsResolve);
        }
        FetchFeedListDetail fetchFeedListDetail = this.fetchFeedListDetailPackage;
        if (fetchFeedListDetail != null) {
            // Field 16 is the first field whose tag needs two varint bytes: (16 << 3) | 2 = 130,
            // which is above 127. Fields 1 to 14 here have one-byte tags, because (15 << 3) | 2 =
            // 122 still fits in one byte.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(16, fetchFeedListDetail);
        }
        UploadAtlasDetail uploadAtlasDetail = this.uploadAtlasDetailPackage;
        if (uploadAtlasDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(18, uploadAtlasDetail);
        }
        UploadAtlasElementDetail uploadAtlasElementDetail = this.uploadAtlasElementDetailPackage;
        if (uploadAtlasElementDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(19, uploadAtlasElementDetail);
        }
        IapPaymentDetail iapPaymentDetail = this.iapPaymentDetailPackage;
        if (iapPaymentDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(20, iapPaymentDetail);
        }
        SendRedPackDetail sendRedPackDetail = this.sendRedPackDetailPackage;
        if (sendRedPackDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(21, sendRedPackDetail);
        }
        OpenRedPackDetail openRedPackDetail = this.openRedPackDetailPackage;
        if (openRedPackDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(22, openRedPackDetail);
        }
        ProfileActionDetail profileActionDetail = this.profileActionDetailPackage;
        if (profileActionDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(23, profileActionDetail);
        }
        SendImageMessage sendImageMessage = this.sendImageMessagePackage;
        if (sendImageMessage != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(24, sendImageMessage);
        }
        SendMessageDetail sendMessageDetail = this.sendMessageDetailPackage;
        if (sendMessageDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(25, sendMessageDetail);
        }
        AndroidPatchQuery androidPatchQuery = this.androidPatchQueryPackage;
        if (androidPatchQuery != null) {
            // The field numbers jump from 25 to 29. Each number used in this method must match the
            // one passed to writeMessage and the tag decoded in mergeFrom, or the counted size and
            // the bytes written disagree.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(29, androidPatchQuery);
        }
        AndroidPatchComposite androidPatchComposite = this.androidPatchCompositePackage;
        if (androidPatchComposite != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(31, androidPatchComposite);
        }
        AndroidPatchLoad androidPatchLoad = this.androidPatchLoadPackage;
        if (androidPatchLoad != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(32, androidPatchLoad);
        }
        AndroidPatchRollback androidPatchRollback = this.androidPatchRollbackPackage;
        if (androidPatchRollback != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(33, androidPatchRollback);
        }
        DetailActionStat detailActionStat = this.detailActionStatPackage;
        if (detailActionStat != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(36, detailActionStat);
        }
        IosPatchQuery iosPatchQuery = this.iosPatchQueryPackage;
        if (iosPatchQuery != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(38, iosPatchQuery);
        }
        IosPatchParse iosPatchParse = this.iosPatchParsePackage;
        if (iosPatchParse != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(39, iosPatchParse);
        }
        IosPatchStep iosPatchStep = this.iosPatchEffectPackage;
        if (iosPatchStep != null) {
            // Three IosPatchStep slots are counted separately under 40, 41 and 43. Reusing one
            // type does not merge them into one field.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(40, iosPatchStep);
        }
        IosPatchStep iosPatchStep2 = this.iosPatchRollbackPackage;
        if (iosPatchStep2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(41, iosPatchStep2);
        }
        ClickEntry clickEntry = this.clickEntryPackage;
        if (clickEntry != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(42, clickEntry);
        }
        IosPatchStep iosPatchStep3 = this.iosPatchInjectPackage;
        if (iosPatchStep3 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(43, iosPatchStep3);
        }
        PipelineKeyDetail pipelineKeyDetail = this.pipelineKeyDetailPackage;
        if (pipelineKeyDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(44, pipelineKeyDetail);
        }
        MomentDetail momentDetail = this.momentDetailPackage;
        if (momentDetail != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(45, momentDetail);
        }
        MultiFrame multiFrame = this.multiFramePackage;
        if (multiFrame != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(47, multiFrame);
        }
        MultiFrameUpload multiFrameUpload = this.multiFrameUploadPackage;
        if (multiFrameUpload != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(48, multiFrameUpload);
        }
        TimeStat timeStat = this.timeStatPackage;
        // The last field is folded into the return. When timeStatPackage is null the running total
        // is returned unchanged; an instance with every field null counts only what the superclass
        // counts.
        return timeStat != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(49, timeStat) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The null test is on the local copy, so the value tested is the value written even if the
        // field is reassigned during the call.
        SendGiftDetail sendGiftDetail = this.sendGiftDetailPackage;
        if (sendGiftDetail != null) {
            // writeMessage emits tag 10, then the nested message length as a varint, then the
            // nested bytes, matching the three parts counted in computeSerializedSize.
            codedOutputByteBufferNano.writeMessage(1, sendGiftDetail);
        }
        LiveStreamDetail liveStreamDetail = this.liveStreamDetailPackage;
        if (liveStreamDetail != null) {
            codedOutputByteBufferNano.writeMessage(2, liveStreamDetail);
        }
        ExchangeDetail exchangeDetail = this.exchangeDetailPackage;
        if (exchangeDetail != null) {
            codedOutputByteBufferNano.writeMessage(3, exchangeDetail);
        }
        SwitchPlayUrlDetail switchPlayUrlDetail = this.switchPlayUrlDetailPackage;
        if (switchPlayUrlDetail != null) {
            codedOutputByteBufferNano.writeMessage(4, switchPlayUrlDetail);
        }
        ShareDetail shareDetail = this.shareDetailPackage;
        if (shareDetail != null) {
            codedOutputByteBufferNano.writeMessage(6, shareDetail);
        }
        DeviceDetail deviceDetail = this.deviceDetailPackage;
        if (deviceDetail != null) {
            codedOutputByteBufferNano.writeMessage(7, deviceDetail);
        }
        QrcodeDetail qrcodeDetail = this.qrcodeDetailPackage;
        if (qrcodeDetail != null) {
            codedOutputByteBufferNano.writeMessage(8, qrcodeDetail);
        }
        ShareFromOtherAppDetail shareFromOtherAppDetail = this.shareFromOtherAppDetailPackage;
        if (shareFromOtherAppDetail != null) {
            codedOutputByteBufferNano.writeMessage(9, shareFromOtherAppDetail);
        }
        UploadDetail uploadDetail = this.uploadDetailPackage;
        if (uploadDetail != null) {
            codedOutputByteBufferNano.writeMessage(10, uploadDetail);
        }
        RequestSegmentInfoDetail requestSegmentInfoDetail = this.requestSegmentInfoDetailPackage;
        if (requestSegmentInfoDetail != null) {
            codedOutputByteBufferNano.writeMessage(11, requestSegmentInfoDetail);
        }
        PublishPhotoDetail publishPhotoDetail = this.publishPhotoDetailPackage;
        if (publishPhotoDetail != null) {
            codedOutputByteBufferNano.writeMessage(12, publishPhotoDetail);
        }
        BatchHttpDnsResolve batchHttpDnsResolve = this.batchHttpDnsResolvePackage;
        if (batchHttpDnsResolve != null) {
            codedOutputByteBufferNano.writeMessage(13, batchHttpDnsResolve);
        }
        HttpDnsResolve httpDnsResolve = this.httpDnsResolvePackage;
        if (httpDnsResolve != null) {
            codedOutputByteBufferNano.writeMessage(14, httpDnsResolve);
        }
        FetchFeedListDetail fetchFeedListDetail = this.fetchFeedListDetailPackage;
        if (fetchFeedListDetail != null) {
            codedOutputByteBufferNano.writeMessage(16, fetchFeedListDetail);
        }
        UploadAtlasDetail uploadAtlasDetail = this.uploadAtlasDetailPackage;
        if (uploadAtlasDetail != null) {
            codedOutputByteBufferNano.writeMessage(18, uploadAtlasDetail);
        }
        UploadAtlasElementDetail uploadAtlasElementDetail = this.uploadAtlasElementDetailPackage;
        if (uploadAtlasElementDetail != null) {
            codedOutputByteBufferNano.writeMessage(19, uploadAtlasElementDetail);
        }
        IapPaymentDetail iapPaymentDetail = this.iapPaymentDetailPackage;
        if (iapPaymentDetail != null) {
            codedOutputByteBufferNano.writeMessage(20, iapPaymentDetail);
        }
        SendRedPackDetail sendRedPackDetail = this.sendRedPackDetailPackage;
        if (sendRedPackDetail != null) {
            codedOutputByteBufferNano.writeMessage(21, sendRedPackDetail);
        }
        OpenRedPackDetail openRedPackDetail = this.openRedPackDetailPackage;
        if (openRedPackDetail != null) {
            codedOutputByteBufferNano.writeMessage(22, openRedPackDetail);
        }
        ProfileActionDetail profileActionDetail = this.profileActionDetailPackage;
        if (profileActionDetail != null) {
            codedOutputByteBufferNano.writeMessage(23, profileActionDetail);
        }
        SendImageMessage sendImageMessage = this.sendImageMessagePackage;
        if (sendImageMessage != null) {
            codedOutputByteBufferNano.writeMessage(24, sendImageMessage);
        }
        SendMessageDetail sendMessageDetail = this.sendMessageDetailPackage;
        if (sendMessageDetail != null) {
            codedOutputByteBufferNano.writeMessage(25, sendMessageDetail);
        }
        AndroidPatchQuery androidPatchQuery = this.androidPatchQueryPackage;
        if (androidPatchQuery != null) {
            codedOutputByteBufferNano.writeMessage(29, androidPatchQuery);
        }
        AndroidPatchComposite androidPatchComposite = this.androidPatchCompositePackage;
        if (androidPatchComposite != null) {
            codedOutputByteBufferNano.writeMessage(31, androidPatchComposite);
        }
        AndroidPatchLoad androidPatchLoad = this.androidPatchLoadPackage;
        if (androidPatchLoad != null) {
            codedOutputByteBufferNano.writeMessage(32, androidPatchLoad);
        }
        AndroidPatchRollback androidPatchRollback = this.androidPatchRollbackPackage;
        if (androidPatchRollback != null) {
            codedOutputByteBufferNano.writeMessage(33, androidPatchRollback);
        }
        DetailActionStat detailActionStat = this.detailActionStatPackage;
        if (detailActionStat != null) {
            codedOutputByteBufferNano.writeMessage(36, detailActionStat);
        }
        IosPatchQuery iosPatchQuery = this.iosPatchQueryPackage;
        if (iosPatchQuery != null) {
            codedOutputByteBufferNano.writeMessage(38, iosPatchQuery);
        }
        IosPatchParse iosPatchParse = this.iosPatchParsePackage;
        if (iosPatchParse != null) {
            codedOutputByteBufferNano.writeMessage(39, iosPatchParse);
        }
        IosPatchStep iosPatchStep = this.iosPatchEffectPackage;
        if (iosPatchStep != null) {
            // Written under 40. The same IosPatchStep type is written again under 41 and 43 below,
            // each time from its own field.
            codedOutputByteBufferNano.writeMessage(40, iosPatchStep);
        }
        IosPatchStep iosPatchStep2 = this.iosPatchRollbackPackage;
        if (iosPatchStep2 != null) {
            codedOutputByteBufferNano.writeMessage(41, iosPatchStep2);
        }
        ClickEntry clickEntry = this.clickEntryPackage;
        if (clickEntry != null) {
            codedOutputByteBufferNano.writeMessage(42, clickEntry);
        }
        IosPatchStep iosPatchStep3 = this.iosPatchInjectPackage;
        if (iosPatchStep3 != null) {
            codedOutputByteBufferNano.writeMessage(43, iosPatchStep3);
        }
        PipelineKeyDetail pipelineKeyDetail = this.pipelineKeyDetailPackage;
        if (pipelineKeyDetail != null) {
            codedOutputByteBufferNano.writeMessage(44, pipelineKeyDetail);
        }
        MomentDetail momentDetail = this.momentDetailPackage;
        if (momentDetail != null) {
            codedOutputByteBufferNano.writeMessage(45, momentDetail);
        }
        MultiFrame multiFrame = this.multiFramePackage;
        if (multiFrame != null) {
            // Field 46 is skipped: 45 is followed directly by 47. This matches the case list in
            // mergeFrom, where tag 378 decodes as field 47.
            codedOutputByteBufferNano.writeMessage(47, multiFrame);
        }
        MultiFrameUpload multiFrameUpload = this.multiFrameUploadPackage;
        if (multiFrameUpload != null) {
            codedOutputByteBufferNano.writeMessage(48, multiFrameUpload);
        }
        TimeStat timeStat = this.timeStatPackage;
        if (timeStat != null) {
            codedOutputByteBufferNano.writeMessage(49, timeStat);
        }
        // The superclass writes last, after all known fields, so its bytes follow field 49. This
        // matches the superclass share counted first in computeSerializedSize.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public ClientStatPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns the whole decoded tag, field number times eight plus wire type. All
            // cases below use wire type 2, length-delimited, so tag 18 means field 2.
            int tag = input.readTag();
            switch (tag) {
                // A zero tag is how the input signals its end, and the loop stops with the fields
                // read so far.
                case 0:
                    return this;
                // 10 = (1 << 3) | 2, so this is field 1 sent as a length-delimited message. A
                // field-1 tag with any other wire type, such as 8, does not match and falls to
                // default.
                case 10:
                    // Creating the sub-message only when absent means a second occurrence of tag
                    // 10 merges into the first rather than replacing it. Scalar fields inside are
                    // overwritten by the later value, and repeated ones are appended, as nested
                    // mergeFrom rules decide.
                    if (this.sendGiftDetailPackage == null) {
                        this.sendGiftDetailPackage = new SendGiftDetail();
                    }
                    // readMessage reads the length prefix, limits reading to that many bytes, and
                    // parses the nested body through the sub-message's own mergeFrom before
                    // restoring the outer limit.
                    input.readMessage(this.sendGiftDetailPackage);
                    break;
                case 18:
                    if (this.liveStreamDetailPackage == null) {
                        this.liveStreamDetailPackage = new LiveStreamDetail();
                    }
                    input.readMessage(this.liveStreamDetailPackage);
                    break;
                case 26:
                    if (this.exchangeDetailPackage == null) {
                        this.exchangeDetailPackage = new ExchangeDetail();
                    }
                    input.readMessage(this.exchangeDetailPackage);
                    break;
                case 34:
                    if (this.switchPlayUrlDetailPackage == null) {
                        this.switchPlayUrlDetailPackage = new SwitchPlayUrlDetail();
                    }
                    input.readMessage(this.switchPlayUrlDetailPackage);
                    break;
                case 50:
                    if (this.shareDetailPackage == null) {
                        this.shareDetailPackage = new ShareDetail();
                    }
                    input.readMessage(this.shareDetailPackage);
                    break;
                case 58:
                    if (this.deviceDetailPackage == null) {
                        this.deviceDetailPackage = new DeviceDetail();
                    }
                    input.readMessage(this.deviceDetailPackage);
                    break;
                case 66:
                    if (this.qrcodeDetailPackage == null) {
                        this.qrcodeDetailPackage = new QrcodeDetail();
                    }
                    input.readMessage(this.qrcodeDetailPackage);
                    break;
                case 74:
                    if (this.shareFromOtherAppDetailPackage == null) {
                        this.shareFromOtherAppDetailPackage = new ShareFromOtherAppDetail();
                    }
                    input.readMessage(this.shareFromOtherAppDetailPackage);
                    break;
                case 82:
                    if (this.uploadDetailPackage == null) {
                        this.uploadDetailPackage = new UploadDetail();
                    }
                    input.readMessage(this.uploadDetailPackage);
                    break;
                case 90:
                    if (this.requestSegmentInfoDetailPackage == null) {
                        this.requestSegmentInfoDetailPackage = new RequestSegmentInfoDetail();
                    }
                    input.readMessage(this.requestSegmentInfoDetailPackage);
                    break;
                case 98:
                    if (this.publishPhotoDetailPackage == null) {
                        this.publishPhotoDetailPackage = new PublishPhotoDetail();
                    }
                    input.readMessage(this.publishPhotoDetailPackage);
                    break;
                case 106:
                    if (this.batchHttpDnsResolvePackage == null) {
                        this.batchHttpDnsResolvePackage = new BatchHttpDnsResolve();
                    }
                    input.readMessage(this.batchHttpDnsResolvePackage);
                    break;
                case 114:
                    if (this.httpDnsResolvePackage == null) {
                        this.httpDnsResolvePackage = new HttpDnsResolve();
                    }
                    input.readMessage(this.httpDnsResolvePackage);
                    break;
                // Tag 130 = (16 << 3) | 2. It arrives as a two-byte varint, but readTag has
                // already decoded it to the integer 130.
                case 130:
                    if (this.fetchFeedListDetailPackage == null) {
                        this.fetchFeedListDetailPackage = new FetchFeedListDetail();
                    }
                    input.readMessage(this.fetchFeedListDetailPackage);
                    break;
                case 146:
                    if (this.uploadAtlasDetailPackage == null) {
                        this.uploadAtlasDetailPackage = new UploadAtlasDetail();
                    }
                    input.readMessage(this.uploadAtlasDetailPackage);
                    break;
                case 154:
                    if (this.uploadAtlasElementDetailPackage == null) {
                        this.uploadAtlasElementDetailPackage = new UploadAtlasElementDetail();
                    }
                    input.readMessage(this.uploadAtlasElementDetailPackage);
                    break;
                case 162:
                    if (this.iapPaymentDetailPackage == null) {
                        this.iapPaymentDetailPackage = new IapPaymentDetail();
                    }
                    input.readMessage(this.iapPaymentDetailPackage);
                    break;
                case 170:
                    if (this.sendRedPackDetailPackage == null) {
                        this.sendRedPackDetailPackage = new SendRedPackDetail();
                    }
                    input.readMessage(this.sendRedPackDetailPackage);
                    break;
                case 178:
                    if (this.openRedPackDetailPackage == null) {
                        this.openRedPackDetailPackage = new OpenRedPackDetail();
                    }
                    input.readMessage(this.openRedPackDetailPackage);
                    break;
                case 186:
                    if (this.profileActionDetailPackage == null) {
                        this.profileActionDetailPackage = new ProfileActionDetail();
                    }
                    input.readMessage(this.profileActionDetailPackage);
                    break;
                case 194:
                    if (this.sendImageMessagePackage == null) {
                        this.sendImageMessagePackage = new SendImageMessage();
                    }
                    input.readMessage(this.sendImageMessagePackage);
                    break;
                case 202:
                    if (this.sendMessageDetailPackage == null) {
                        this.sendMessageDetailPackage = new SendMessageDetail();
                    }
                    input.readMessage(this.sendMessageDetailPackage);
                    break;
                case 234:
                    if (this.androidPatchQueryPackage == null) {
                        this.androidPatchQueryPackage = new AndroidPatchQuery();
                    }
                    input.readMessage(this.androidPatchQueryPackage);
                    break;
                case 250:
                    if (this.androidPatchCompositePackage == null) {
                        this.androidPatchCompositePackage = new AndroidPatchComposite();
                    }
                    input.readMessage(this.androidPatchCompositePackage);
                    break;
                case 258:
                    if (this.androidPatchLoadPackage == null) {
                        this.androidPatchLoadPackage = new AndroidPatchLoad();
                    }
                    input.readMessage(this.androidPatchLoadPackage);
                    break;
                case 266:
                    if (this.androidPatchRollbackPackage == null) {
                        this.androidPatchRollbackPackage = new AndroidPatchRollback();
                    }
                    input.readMessage(this.androidPatchRollbackPackage);
                    break;
                case 290:
                    if (this.detailActionStatPackage == null) {
                        this.detailActionStatPackage = new DetailActionStat();
                    }
                    input.readMessage(this.detailActionStatPackage);
                    break;
                case 306:
                    if (this.iosPatchQueryPackage == null) {
                        this.iosPatchQueryPackage = new IosPatchQuery();
                    }
                    input.readMessage(this.iosPatchQueryPackage);
                    break;
                case 314:
                    if (this.iosPatchParsePackage == null) {
                        this.iosPatchParsePackage = new IosPatchParse();
                    }
                    input.readMessage(this.iosPatchParsePackage);
                    break;
                // 322 = (40 << 3) | 2, the effect slot. Tags 330 and 346 fill the rollback and
                // inject slots with their own IosPatchStep instances, so the three never share an
                // object.
                case 322:
                    if (this.iosPatchEffectPackage == null) {
                        this.iosPatchEffectPackage = new IosPatchStep();
                    }
                    input.readMessage(this.iosPatchEffectPackage);
                    break;
                case 330:
                    if (this.iosPatchRollbackPackage == null) {
                        this.iosPatchRollbackPackage = new IosPatchStep();
                    }
                    input.readMessage(this.iosPatchRollbackPackage);
                    break;
                case 338:
                    if (this.clickEntryPackage == null) {
                        this.clickEntryPackage = new ClickEntry();
                    }
                    input.readMessage(this.clickEntryPackage);
                    break;
                case 346:
                    if (this.iosPatchInjectPackage == null) {
                        this.iosPatchInjectPackage = new IosPatchStep();
                    }
                    input.readMessage(this.iosPatchInjectPackage);
                    break;
                case 354:
                    if (this.pipelineKeyDetailPackage == null) {
                        this.pipelineKeyDetailPackage = new PipelineKeyDetail();
                    }
                    input.readMessage(this.pipelineKeyDetailPackage);
                    break;
                case 362:
                    if (this.momentDetailPackage == null) {
                        this.momentDetailPackage = new MomentDetail();
                    }
                    input.readMessage(this.momentDetailPackage);
                    break;
                case 378:
                    if (this.multiFramePackage == null) {
                        this.multiFramePackage = new MultiFrame();
                    }
                    input.readMessage(this.multiFramePackage);
                    break;
                case 386:
                    if (this.multiFrameUploadPackage == null) {
                        this.multiFrameUploadPackage = new MultiFrameUpload();
                    }
                    input.readMessage(this.multiFrameUploadPackage);
                    break;
                // 394 = (49 << 3) | 2, the highest tag listed. Larger tags all fall to default.
                case 394:
                    if (this.timeStatPackage == null) {
                        this.timeStatPackage = new TimeStat();
                    }
                    input.readMessage(this.timeStatPackage);
                    break;
                // Handles every tag not listed, including a known field number sent with a wire
                // type other than 2, and numbers such as 5 or 46.
                default:
                    // skipField consumes the unlisted field's bytes according to its wire type and
                    // returns true, so the loop continues with the next tag. The skipped data is
                    // not kept anywhere in this object.
                    if (input.skipField(tag)) {
                        break;
                    } else {
                        // skipField returns false on an end-group tag. Parsing then stops and
                        // returns what has been read, the same way an end of input does.
                        return this;
                    }
            }
        }
    }
}
