package app.audio.aac;

import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import app.hardware.AppContextHolder;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.NalUnitUtil;

import java.util.Collections;
import java.util.List;

/** HEVC configuration data. */
public final class HevcConfig {

  /** A list of initialization data NAL units (including their start code prefix). */
  public final List<byte[]> nalUnits;

  /** The length of each NAL unit length field in the bitstream. */
  public final int nalUnitLengthFieldLength;

  public final String codecs;

  public final float pixelWidthHeightRatio;


  /**
   * Parses an HEVC decoder configuration record in two passes. The first pass sums the output size
   * so the buffer is allocated once. The second copies each NAL unit behind a start code.
   */
  public static HevcConfig parse(ParsableByteArray data) throws ParserException {
    try {
      // Skip the fixed part of the configuration record up to lengthSizeMinusOne.
      data.skipBytes(21);
      // Only the low two bits hold the length field size minus one. For example, 3 means 4-byte
      // length fields.
      int lengthSizeMinusOne = data.readUnsignedByte() & 3;

      // Calculate the combined size of all VPS/SPS/PPS bitstreams.
      int numberOfArrays = data.readUnsignedByte();
      int csdLength = 0;
      // Remembered so the second pass can rewind to the first array.
      int csdStartPosition = data.getPosition();
      for (int i = 0; i < numberOfArrays; i++) {
        data.skipBytes(1); // completeness (1), nal_unit_type (7)
        int numberOfNalus = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalus; j++) {
          int nalUnitLength = data.readUnsignedShort();
          // The 4 here must match NalUnitUtil.NAL_START_CODE.length. For example, units of 10 and 20
          // bytes need 38 bytes in total.
          csdLength += 4 + nalUnitLength; // Start code and NAL unit.
          data.skipBytes(nalUnitLength);
        }
      }

      // Concatenate the codec-specific data into a single buffer.
      data.setPosition(csdStartPosition);
      byte[] buffer = new byte[csdLength];
      int bufferPosition = 0;
      int width = Format.NO_VALUE;
      int height = Format.NO_VALUE;
      float pixelWidthHeightRatio = 1.0f;
      String codecs = null;
      for (int i = 0; i < numberOfArrays; i++) {
        // Masks off the top bit and keeps the low seven bits as the NAL unit type.
        int nalUnitType = data.readUnsignedByte() & 0x7F;
        int numberOfNalus = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalus; j++) {
          int nalUnitLength = data.readUnsignedShort();
          System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, buffer, bufferPosition, NalUnitUtil.NAL_START_CODE.length);
          bufferPosition += NalUnitUtil.NAL_START_CODE.length;
          System.arraycopy(data.getData(), data.getPosition(), buffer, bufferPosition, nalUnitLength);
          // 33 is the SPS NAL unit type.
          if (nalUnitType == 33 && j == 0) {
            // Parses the copy already in buffer, starting after its start code. Later SPS units in
            // the same array are copied but not parsed.
            NalUnitUtil.H265SpsData spsData =
                NalUnitUtil.parseH265SpsNalUnit(
                    buffer, bufferPosition, bufferPosition + nalUnitLength);
            width = spsData.width;
            height = spsData.height;
            pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
            codecs = AppContextHolder.buildHevcCodecString(spsData.generalProfileSpace,
                spsData.generalTierFlag, spsData.generalProfileIdc,
                spsData.generalProfileCompatibilityFlags, spsData.constraintBytes,
                spsData.generalLevelIdc);
          }
          bufferPosition += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }
      // With no NAL units, the result is an empty list rather than a list holding a zero-length
      // array.
      List<byte[]> initializationData = csdLength == 0 ? Collections.emptyList() :
          Collections.singletonList(buffer);
      return new HevcConfig(
          initializationData,
          lengthSizeMinusOne + 1,
          width,
          height,
          pixelWidthHeightRatio,
          codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      // Truncated or inconsistent lengths make a read or copy go out of range, which is reported
      // as a malformed container.
      throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
    }
  }

  public HevcConfig(
      List<byte[]> initializationData,
      int nalUnitLengthFieldLength,
      int width,
      int height,
      float pixelWidthHeightRatio,
      String codecs) {
    this.nalUnits = initializationData;
    this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    this.codecs = codecs;
  }
}
