/*
 * Turns digit runs, raw bytes and text into chars whose values are base-900 codewords, and appends
 * them to the caller's StringBuilder. Each encoder reads the slice from its start position for
 * count items. encodeText classifies characters with two 128-entry reverse tables that the static
 * initializer builds from the two alphabet arrays. It returns the sub-mode it ended in, so a
 * caller can pass that back as initialSubmode for the next text run.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Encodes numeric, byte and text data into base-900 codewords.
 */
public final class BinaryTextCodec {
  /**
   * Source alphabets for the mixed (A) and punctuation (B) text sub-modes; a codeword value is its
   * position in the array.
   */
  public static final byte[] alphabetA =
      {};

  public static final byte[] alphabetB =
      {};
  /**
   * Indexed by char code: -1 means absent, any other value is the index in the matching alphabet;
   * chars at or above 128 index past the end, so lookups need ASCII input.
   */
  public static final byte[] decodeTableA = new byte[128];
  public static final byte[] decodeTableB = new byte[128];

  public static final Charset CHARSET = StandardCharsets.ISO_8859_1;

  static {
    // Everything starts absent, then each positive alphabet byte maps back to its index, so 0 or
    // negative entries are never found; a duplicated byte keeps the later index.
    Arrays.fill(decodeTableA, (byte) -1);
    for (int i = 0; i < alphabetA.length; i++) {
      if (alphabetA[i] > 0) {
        decodeTableA[alphabetA[i]] = (byte) i;
      }
    }
    Arrays.fill(decodeTableB, (byte) -1);
    for (int i = 0; i < alphabetB.length; i++) {
      if (alphabetB[i] > 0) {
        decodeTableB[alphabetB[i]] = (byte) i;
      }
    }
  }

  public static boolean isInAlphabetA(char value) {
    return decodeTableA[(int) value] != -1;
  }

  /**
   * Encodes a run of digits in chunks of up to 44 digits, each as base-900 codewords.
   */
  public static void encodeNumeric(
      String msg, int startpos, int count, StringBuilder sb) {
    StringBuilder buffer = new StringBuilder(1 + count / 3);
    BigInteger num900 = BigInteger.valueOf(900);
    BigInteger zero = BigInteger.valueOf(0);
    int i = 0;
    // With count 0 the loop never runs and nothing is appended.
    while (i < count) {
      buffer.setLength(0);
      int len = Math.min(44, count - i);

      // The leading 1 keeps the chunk's leading zeros from vanishing in the BigInteger. Example:
      // digits "000" become 1000; 1000 mod 900 = 100 and 1000/900 = 1, so the buffer holds 100, 1
      // and the reversal appends 1, 100. A non-digit makes BigInteger throw NumberFormatException.
      String part = "1" + msg.substring(startpos + i, startpos + i + len);
      BigInteger bigint = new BigInteger(part);
      do {
        buffer.append((char) bigint.mod(num900).intValue());
        bigint = bigint.divide(num900);
      } while (!bigint.equals(zero));

      for (int t = buffer.length() - 1; t >= 0; t--) {
        sb.append(buffer.charAt(t)); // Reverse
      }
      i += len;
    }
  }

  public static void encodeBytes(
      byte[] msgBytes, int startpos, int count, int initialMode, StringBuilder sb) {
    // The header char depends on count and initialMode: one value for a lone byte when initialMode
    // is 0, one when count is a multiple of 6, a third otherwise; count 12 picks the second, 13
    // the third.
    if (count == 1 && initialMode == 0) {
      sb.append('\u0391');
    } else if ((count % 6) == 0) {
      sb.append('\u039c');
    } else {
      sb.append('\u0385');
    }

    int idx = startpos;
    // Encode sixpacks
    if (count >= 6) {
      char[] chars = new char[5];
      // Six big-endian bytes give a value below 2^48 (about 2.8e14), which fits in five base-900
      // digits because 900^5 is about 5.9e14.
      while (startpos + count - idx >= 6) {
        long t = 0;
        int sixpack = 6;
        for (int i = 0; i < sixpack; i++) {
          t = (t << 8) + (0xff & msgBytes[idx + i]);
        }
        // Digits come out least significant first and are appended reversed: bytes 00 00 00 00 01
        // 00 give t = 256, appended as 0, 0, 0, 0, 256.
        for (int i = 0; i < 5; i++) {
          chars[i] = (char) (t % 900);
          t /= 900;
        }
        for (int i = chars.length - 1; i >= 0; i--) {
          sb.append(chars[i]);
        }
        idx += sixpack;
      }
    }
    // Encode rest (remaining %6 bytes)
    for (int i = idx; i < startpos + count; i++) {
      sb.append((char) (msgBytes[i] & 0xff));
    }
  }

  /**
   * Encodes text using the upper, lower, mixed and punctuation sub-modes and returns the
   * sub-mode in effect at the end.
   */
  public static int encodeText(CharSequence msg,
                        int startPos,
                        int count,
                        StringBuilder sb,
                        int initialSubmode) {
    StringBuilder tmp = new StringBuilder(count);
    int submode = initialSubmode;
    int idx = 0;
    // Sub-modes are 0 upper, 1 lower, 2 mixed and any other value punctuation. A continue changes
    // the sub-mode without advancing idx, so the same char is re-encoded. The first char is
    // encoded before idx is checked, so count must be at least 1.
    while (true) {
      char ch = msg.charAt(startPos + idx);
      switch (submode) {
        case 0:
          if (isUpperOrSpace(ch)) {
            if (ch == 32) {
              tmp.append((char) 26); // space
            } else {
              tmp.append((char) (ch - 65));
            }
          } else {
            if (isLowerOrSpace(ch)) {
              submode = 1;
              tmp.append((char) 27); // ll
              continue;
            } else if (isInAlphabetA(ch)) {
              submode = 2;
              tmp.append((char) 28); // ml
              continue;
            } else {
              tmp.append((char) 29); // ps
              tmp.append((char) decodeTableB[ch]);
            }
          }
          break;
        case 1:
          if (isLowerOrSpace(ch)) {
            if (ch == 32) {
              tmp.append((char) 26); // space
            } else {
              tmp.append((char) (ch - 97));
            }
          } else {
            if (isUpperOrSpace(ch)) {
              // An upper letter inside lower mode is a one-char shift (27 then the letter), and
              // the sub-mode stays 1: "aBc" gives 0, 27, 1, 2.
              tmp.append((char) 27); // as
              tmp.append((char) (ch - 65));
              // space cannot happen here, it is also in "Lower"
            } else {
              if (isInAlphabetA(ch)) {
                tmp.append((char) 28); // ml
                submode = 2;
                continue;
              } else {
                tmp.append((char) 29); // ps
                tmp.append((char) decodeTableB[ch]);
              }
            }
          }
          break;
        case 2:
          if (isInAlphabetA(ch)) {
            tmp.append((char) decodeTableA[ch]);
          } else {
            if (isUpperOrSpace(ch)) {
              tmp.append((char) 28); // al
              submode = 0;
              continue;
            } else if (isLowerOrSpace(ch)) {
              tmp.append((char) 27); // ll
              submode = 1;
              continue;
            } else {
              // Latch into punctuation only when the following char is also in alphabet B;
              // otherwise a lone symbol uses the one-char 29 shift.
              if (startPos + idx + 1 < count) {
                char nch = msg.charAt(startPos + idx + 1);
                if (isInAlphabetB(nch)) {
                  tmp.append((char) 25); // pl
                  submode = 3;
                  continue;
                }
              }
              tmp.append((char) 29); // ps
              tmp.append((char) decodeTableB[ch]);
            }
          }
          break;
        default:
          if (isInAlphabetB(ch)) {
            tmp.append((char) decodeTableB[ch]);
          } else {
            // Leaving punctuation always returns to upper via 29, and the char is then re-encoded
            // from sub-mode 0.
            tmp.append((char) 29); // ps
            submode = 0;
            continue;
          }
      }
      idx++;
      if (idx >= count) {
        break;
      }
    }
    // Pairs combine as first*30+second into one codeword 0–899, and an odd total pads the last
    // with 29: values 27, 0, 1 give 810, then 59.
    char h = 0;
    int len = tmp.length();
    for (int i = 0; i < len; i++) {
      boolean odd = (i % 2) != 0;
      if (odd) {
        h = (char) ((h * 30) + tmp.charAt(i));
        sb.append(h);
      } else {
        h = tmp.charAt(i);
      }
    }
    if ((len % 2) != 0) {
      sb.append((char) ((h * 30) + 29));
    }
    return submode;
  }

  public static boolean isLowerOrSpace(char ch) {
    return ch == 32 || (ch >= 'a' && ch <= 'z');
  }

  public static boolean isUpperOrSpace(char ch) {
    // Space counts as both upper and lower, so in sub-modes 0 and 1 it is encoded directly as 26
    // and never switches.
    return ch == 32 || (ch >= 65 && ch <= 'Z');
  }

  public static boolean isDigit(char ch) {
    return ch >= 48 && ch <= 57;
  }

  private static boolean isInAlphabetB(char v) {
    return decodeTableB[(int) v] != -1;
  }
}
