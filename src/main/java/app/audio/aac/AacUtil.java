package app.audio.aac;

import androidx.media3.common.ParserException;

import androidx.media3.common.util.ParsableBitArray;

public final class AacUtil {

    public static AudioConfig parseAudioSpecificConfig(byte[] audioSpecificConfig) throws ParserException {
        ParsableBitArray bitArray = new ParsableBitArray(audioSpecificConfig);
        return parseConfig(bitArray, false);
    }

    public static AudioConfig parseConfig(ParsableBitArray bitArray, boolean forceReadToEnd) throws ParserException {
        int audioCodecTypeIdx = bitArray.readBits(5);

        int audioCodecType = audioCodecTypeIdx == 31 ? bitArray.readBits(6) + 32 : audioCodecTypeIdx;

        int sampleRate;
        int sampleRateIndex = readSamplingFrequency(bitArray);

        int channelCount = bitArray.readBits(4);

        String codecs = PreferenceUtils.format(19, "", audioCodecType);
        if (audioCodecType == 5 || audioCodecType == 29) {
            sampleRate = readSamplingFrequency(bitArray);
            audioCodecType = bitArray.readBits(5);
            if (audioCodecType == 31) {
                audioCodecType = bitArray.readBits(6) + 32;
            }
            if (audioCodecType == 22) {
                channelCount = bitArray.readBits(4);
            }
        } else {
            sampleRate = sampleRateIndex;
        }

        if (forceReadToEnd) {
            switch (audioCodecType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    break;
                default:
                    StringBuilder sb = new StringBuilder(42);
                    sb.append("Unsupported audio object type: ");
                    sb.append(audioCodecType);
                    throw ParserException.createForUnsupportedContainerFeature(sb.toString());
            }
            // Skip the remaining general audio specific config fields.
            bitArray.readBit();
            if (bitArray.readBit()) {
                bitArray.skipBits(14);
            }
            boolean extensionFlag = bitArray.readBit();
            if (channelCount == 0) {
                throw new UnsupportedOperationException();
            }
            if (audioCodecType == 6 || audioCodecType == 20) {
                bitArray.skipBits(3);
            }
            if (extensionFlag) {
                if (audioCodecType == 22) {
                    bitArray.skipBits(16);
                }
                if (audioCodecType == 17 || audioCodecType == 19 || audioCodecType == 20 || audioCodecType == 23) {
                    bitArray.skipBits(3);
                }
                bitArray.skipBits(1);
            }
            switch (audioCodecType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    int epConfig = bitArray.readBits(2);
                    if (epConfig == 2 || epConfig == 3) {
                        StringBuilder sb2 = new StringBuilder(33);
                        sb2.append("Unsupported epConfig: ");
                        sb2.append(epConfig);
                        throw ParserException.createForUnsupportedContainerFeature(sb2.toString());
                    }
            }
        }
        int channelCount2 = channelCounts[channelCount];
        if (channelCount2 == -1) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        return new AudioConfig(sampleRate, channelCount2, codecs, null);
    }

    public static int readSamplingFrequency(ParsableBitArray bitArray) throws ParserException {
        int i = bitArray.readBits(4);
        if (i == 15) {
            return bitArray.readBits(24);
        }
        if (i < 13) {
            return samplingRates[i];
        }
        throw ParserException.createForMalformedContainer(null, null);
    }

    public static final class AudioConfig {

        public final int channelCount;


        public final int sampleRate;


        public final String codecs;


        public AudioConfig(int sampleRate, int channelCount, String codecs, AacParseOptions options) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.codecs = codecs;
        }
    }

    public static final int[] samplingRates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    public static final int[] channelCounts = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
}
