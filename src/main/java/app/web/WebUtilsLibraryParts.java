/*
 * Implements several unrelated callback and service interfaces, so the one shared instance in
 * COMPONENT_FACTORY can serve wherever any of them is wanted. The main work is encode, which turns
 * a string into a scaled Data Matrix bit matrix in fixed stages: mode-switching data encoding,
 * padding, Reed-Solomon error correction interleaved per block, diagonal placement of codeword
 * bits, region borders, and scaling into the requested size. Another callback gathers error-report
 * files, sorts them and hands at most 1000 to an upload call. The rest is a null-aware
 * boolean-array parcel converter, a flag lookup, a component factory call and filters that accept
 * everything.
 */
package app.web;

import app.install.InstallHook;
import android.os.Parcel;
import com.facebook.FacebookSdk;
import com.facebook.internal.m0_2;
import com.facebook.internal.n;
import com.google.firebase.iid.Registrar;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.init.utils.EdifactEncoder;
import app.graph.callback.ErrorReportComparator;
import app.graph.callback.ErrorReportData;
import app.graph.callback.ErrorReportFileFilter;
import app.graph.callback.ErrorReportsCallback;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import app.barcode.BarcodeFormat;
import app.barcode.BarcodeWriter;
import app.barcode.Dimension;
import app.barcode.EncodeHint;
import app.collections.CollectionUtils;
import app.datamatrix.Encoder;
import app.datamatrix.EncoderContext;
import app.datamatrix.ErrorCorrection;
import app.datamatrix.Placement;
import app.datamatrix.SymbolInfo;
import app.datamatrix.SymbolShape;
import app.datamatrix.TextEncoder;
import app.datamatrix.X12Encoder;
import org.json.JSONArray;
import org.parceler.d;
import app.flags.FlagProvider;
import app.measurement.FlagDefaults;
import app.measurement.FlagHolder;
import app.measurement.FlagSupplier;
import app.util3.ComponentContainer;
import app.util3.ComponentFactory;
import app.files.FileTransfer;
import app.events.EventSink;
import app.color.ColorUtils;
import app.matrix.BitMatrix;
import app.grid.ByteMatrix;
import app.ascii.AsciiEncoder;
import app.base256.Base256Encoder;

/**
 * The library pieces that the shrinker merged into WebUtils, split out of it: a data-matrix
 * barcode writer, the error-report upload callback, a boolean-array parcel converter, a flag
 * supplier, a component factory and pass-all filters.
 */
public class WebUtilsLibraryParts implements InstallHook, BarcodeWriter, d, n.a_2, ComponentFactory, FileTransfer.Listener, FlagSupplier, EventSink, FileTransfer.Filter {
    /**
     * The order of these attribute ids is the position each value is read back at, so reordering
     * them moves every value; keylines sits at 0 and statusBarBackground at 1.
     */
    public static final int[] KEYLINE_ATTRS = {com.kwai.video.hodor.R.attr.keylines, com.kwai.video.hodor.R.attr.statusBarBackground};
    public static final int[] LAYOUT_ATTRS = {android.R.attr.layout_gravity, com.kwai.video.hodor.R.attr.layout_anchor, com.kwai.video.hodor.R.attr.layout_anchorGravity, com.kwai.video.hodor.R.attr.layout_behavior, com.kwai.video.hodor.R.attr.layout_dodgeInsetEdges, com.kwai.video.hodor.R.attr.layout_insetEdge, com.kwai.video.hodor.R.attr.layout_keyline};
    /**
     * The class keeps no instance state, so this single instance is enough for every interface it
     * implements.
     */
    public static final ComponentFactory COMPONENT_FACTORY = new WebUtilsLibraryParts();
    /**
     * Events are taken and dropped; nothing is recorded.
     */
    @Override
    public void onEvent(String key, String value) {

    }

    /**
     * Asks the provider on every call rather than caching, so a changed flag shows up on the next
     * read.
     */
    @Override
    public Object get() {
        FlagDefaults defaults = FlagHolder.DEFAULTS;
        return FlagProvider.INSTANCE.get().value();
    }

    /**
     * Mirrors toParcel: a length of -1 stands for null, any other length is followed by that many
     * booleans. For [true, false] the parcel holds 2 and then the two values, so a boolean[2] is
     * allocated and filled.
     */
    @Override
    public Object fromParcel(Parcel parcel) {
        int length = parcel.readInt();
        boolean[] values;
        if (length == -1) {
            values = null;
        } else {
            values = new boolean[length];
            parcel.readBooleanArray(values);
        }
        return values;
    }

    /**
     * Runs only when z is true, auto-logging of app events is on and m0_2.E() returns false; in
     * every other case nothing is read or sent.
     */
    @Override
    public void n(boolean z) {
        if (z && FacebookSdk.getAutoLogAppEventsEnabled() && !m0_2.E()) {
            File reportDir = androidx.navigation.fragment.b_2.w();
            int i = 0;
            File[] listFiles;
            if (reportDir != null) {
                listFiles = reportDir.listFiles(ErrorReportFileFilter.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(listFiles, "reportDir.listFiles { di…OR_REPORT_PREFIX)))\n    }");
            } else {
                // With no report directory the list is empty, so an empty JSON array is still
                // passed on.
                listFiles = new File[0];
            }
            ArrayList arrayList = new ArrayList<>();
            for (File file : listFiles) {
                ErrorReportData reportData = new ErrorReportData(file);
                // Files whose message or timestamp did not come through are skipped and are also
                // left out of the list handed to the callback.
                if (reportData.errorMessage != null && reportData.timestamp != null) {
                    arrayList.add(reportData);
                }
            }
            // Sorting comes before the cap, so the comparator decides which reports fill the 1000
            // slots.
            CollectionUtils.sortWith(arrayList, ErrorReportComparator.INSTANCE);
            JSONArray jSONArray = new JSONArray();
            for (Object obj : arrayList) {
                // Caps the upload at 1000 entries: with 1500 valid reports, the first 1000 in
                // sorted order go into the array, while the callback below still receives all
                // 1500.
                if (i >= 1000 || i >= arrayList.size()) {
                    break;
                }
                jSONArray.put(obj);
                i++;
            }
            androidx.navigation.fragment.b_2.P("error_reports", jSONArray, new ErrorReportsCallback(arrayList));
        }
    }

    @Override
    public void toParcel(Object input, Parcel parcel) {
        boolean[] values = (boolean[]) input;

        if (values == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(values.length);
            parcel.writeBooleanArray(values);
        }
    }

    /**
     * Checks run in order, empty contents before format before size, so an empty string with a
     * wrong format reports the empty contents. Width and height of 0 are allowed and give a symbol
     * at one pixel per module.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + String.valueOf(format));
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + "" + height);
        } else {
            // Absent hints, or a hint map without these keys, leave no shape preference and no
            // size bounds.
            SymbolShape shape = SymbolShape.FORCE_NONE;
            Dimension minSize = null;
            Dimension maxSize = null;
            if (hints != null) {
                SymbolShape sh = (SymbolShape) hints.get(EncodeHint.DATA_MATRIX_SHAPE);
                if (sh != null) {
                    shape = sh;
                }

                Dimension ms = (Dimension) hints.get(EncodeHint.MIN_SIZE);
                if (ms != null) {
                    minSize = ms;
                }

                Dimension mxs = (Dimension) hints.get(EncodeHint.MAX_SIZE);
                if (mxs != null) {
                    maxSize = mxs;
                }
            }

            // high-level encoding into data codewords, switching between encoder modes
            Encoder[] encoders = {new AsciiEncoder(), new com.facebook.imageutils.d(), new TextEncoder(), new X12Encoder(),
                    new EdifactEncoder(), new Base256Encoder()};
            EncoderContext context = new EncoderContext(contents);
            context.shape = shape;
            context.minSize = minSize;
            context.maxSize = maxSize;
            if (contents.startsWith("") && contents.endsWith("")) {
                context.codewords.append('\u00ec');
                context.skipAtEnd = 2;
                context.pos += 7;
            } else if (contents.startsWith("") && contents.endsWith("")) {
                context.codewords.append('\u00ed');
                context.skipAtEnd = 2;
                context.pos += 7;
            }
            // Encoding starts in the encoder at index 0. An encoder asks for a switch by setting
            // newEncoding to another index; resetting it to -1 before switching keeps the same
            // request from being applied again.
            int encodingMode = 0;
            while (context.hasMoreCharacters()) {
                encoders[encodingMode].encode(context);
                int newMode = context.newEncoding;
                if (newMode >= 0) {
                    context.newEncoding = -1;
                    encodingMode = newMode;
                }
            }
            // The count is read before updateSymbolInfo so it reflects only the data codewords;
            // the chosen symbol then fixes the capacity to fill.
            int codewordCount = context.getCodewordCount();
            context.updateSymbolInfo();
            int capacity = context.symbolInfo.dataCapacity;
            // The extra closing codeword is added only when room remains and encoding ended
            // outside the encoders at indices 0, 4 and 5.
            if (codewordCount < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
                context.codewords.append('\u00fe');
            }
            StringBuilder buffer = context.codewords;
            // The first filler codeword is fixed; every later one comes from the formula below.
            if (buffer.length() < capacity) {
                buffer.append('\u0081');
            }
            // fill the remaining capacity with pseudo-random pad codewords
            while (buffer.length() < capacity) {
                // Each pad depends on its 1-based position. For a buffer of length 10 the value is
                // 11 * 149 % 253 + 130 = 121 + 130 = 251, which is not above 254, so 251 is
                // appended.
                int padding = (buffer.length() + 1) * 149 % 253 + 1 + 129;
                if (padding > 254) {
                    padding -= 254;
                }
                buffer.append((char) padding);
            }
            String encodedData = context.codewords.toString();
            // The symbol is looked up again from the padded length, and the check below requires
            // its capacity to equal that length exactly.
            SymbolInfo symbolInfo = SymbolInfo.lookup(encodedData.length(), shape, minSize, maxSize, true);

            // append error correction codewords, interleaved per block
            int[] factorSets = ErrorCorrection.FACTOR_SETS;
            int length = encodedData.length();
            int dataCapacity = symbolInfo.dataCapacity;
            if (length != dataCapacity) {
                throw new IllegalArgumentException("The number of codewords does not match the selected symbol");
            }
            // Sized to hold the data followed by all error-correction codewords.
            StringBuilder builder = new StringBuilder(dataCapacity + symbolInfo.errorCodewords);
            builder.append(encodedData);
            int blockCount = symbolInfo.getInterleavedBlockCount();
            if (blockCount == 1) {
                builder.append(ErrorCorrection.createEccBlock(encodedData, symbolInfo.errorCodewords));
            } else {
                // Extends the builder to its full size so the interleaved error codewords can be
                // written in place with setCharAt.
                builder.setLength(builder.capacity());
                int[] dataSizes = new int[blockCount];
                int[] errorSizes = new int[blockCount];
                int[] startPos = new int[blockCount];
                int next;
                // Records each block's data length from its 1-based block number; every block gets
                // the same number of error codewords.
                for (int block = 0; block < blockCount; block = next) {
                    next = block + 1;
                    dataSizes[block] = symbolInfo.getDataLengthForInterleavedBlock(next);
                    errorSizes[block] = symbolInfo.rsBlockError;
                    startPos[block] = 0;
                    if (block > 0) {
                        startPos[block] = startPos[block - 1] + dataSizes[block];
                    }
                }
                for (int block = 0; block < blockCount; block++) {
                    StringBuilder temp = new StringBuilder(dataSizes[block]);
                    // Data is dealt out round-robin: with 2 blocks and data codewords 0 to 5,
                    // block 0 takes 0, 2, 4 and block 1 takes 1, 3, 5.
                    for (int index = block; index < symbolInfo.dataCapacity; index += blockCount) {
                        temp.append(encodedData.charAt(index));
                    }
                    String ecc = ErrorCorrection.createEccBlock(temp.toString(), errorSizes[block]);
                    int pos = block;
                    int charIndex = 0;
                    // The block's error codewords go back with the same stride after the data, so
                    // with 2 blocks block 1's land at dataCapacity + 1, + 3, + 5 and so on.
                    while (pos < errorSizes[block] * blockCount) {
                        builder.setCharAt(symbolInfo.dataCapacity + pos, ecc.charAt(charIndex));
                        pos += blockCount;
                        charIndex++;
                    }
                }
            }
            String codewords = builder.toString();

            // place the codewords into the symbol matrix
            Placement placement = new Placement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
            // The sweep starts at row 4, column 0; matrixY is the row and matrixX the column, and
            // hasBit takes column first while utah takes row first. idx counts codewords as they
            // are placed.
            int matrixY = 4;
            int matrixX = 0;
            int idx = 0;

            while (true) {
                // Each of these four corner cases fires only when the sweep reaches a particular
                // start position for a given size, and writes all 8 bits of one codeword into
                // fixed corner modules.
                if (matrixY == placement.numrows && matrixX == 0) {
                    placement.module(placement.numrows - 1, 0, idx, 1);
                    placement.module(placement.numrows - 1, 1, idx, 2);
                    placement.module(placement.numrows - 1, 2, idx, 3);
                    placement.module(0, placement.numcols - 2, idx, 4);
                    placement.module(0, placement.numcols - 1, idx, 5);
                    placement.module(1, placement.numcols - 1, idx, 6);
                    placement.module(2, placement.numcols - 1, idx, 7);
                    placement.module(3, placement.numcols - 1, idx, 8);
                    ++idx;
                }

                if (matrixY == placement.numrows - 2 && matrixX == 0 && placement.numcols % 4 != 0) {
                    placement.module(placement.numrows - 3, 0, idx, 1);
                    placement.module(placement.numrows - 2, 0, idx, 2);
                    placement.module(placement.numrows - 1, 0, idx, 3);
                    placement.module(0, placement.numcols - 4, idx, 4);
                    placement.module(0, placement.numcols - 3, idx, 5);
                    placement.module(0, placement.numcols - 2, idx, 6);
                    placement.module(0, placement.numcols - 1, idx, 7);
                    placement.module(1, placement.numcols - 1, idx, 8);
                    ++idx;
                }

                if (matrixY == placement.numrows - 2 && matrixX == 0 && placement.numcols % 8 == 4) {
                    placement.module(placement.numrows - 3, 0, idx, 1);
                    placement.module(placement.numrows - 2, 0, idx, 2);
                    placement.module(placement.numrows - 1, 0, idx, 3);
                    placement.module(0, placement.numcols - 2, idx, 4);
                    placement.module(0, placement.numcols - 1, idx, 5);
                    placement.module(1, placement.numcols - 1, idx, 6);
                    placement.module(2, placement.numcols - 1, idx, 7);
                    placement.module(3, placement.numcols - 1, idx, 8);
                    ++idx;
                }

                if (matrixY == placement.numrows + 4 && matrixX == 2 && placement.numcols % 8 == 0) {
                    placement.module(placement.numrows - 1, 0, idx, 1);
                    placement.module(placement.numrows - 1, placement.numcols - 1, idx, 2);
                    placement.module(0, placement.numcols - 3, idx, 3);
                    placement.module(0, placement.numcols - 2, idx, 4);
                    placement.module(0, placement.numcols - 1, idx, 5);
                    placement.module(1, placement.numcols - 3, idx, 6);
                    placement.module(1, placement.numcols - 2, idx, 7);
                    placement.module(1, placement.numcols - 1, idx, 8);
                    ++idx;
                }

                // Upward-right diagonal, two rows up and two columns right per step, placing a
                // codeword at each position still empty and inside the matrix.
                do {
                    if (matrixY < placement.numrows && matrixX >= 0 && !placement.hasBit(matrixX, matrixY)) {
                        placement.utah(matrixY, matrixX, idx);
                        ++idx;
                    }

                    matrixY -= 2;
                    matrixX += 2;
                } while (matrixY >= 0 && matrixX < placement.numcols);

                // Moves to the start of the next diagonal before sweeping back down-left.
                ++matrixY;
                matrixX += 3;

                do {
                    if (matrixY >= 0 && matrixX < placement.numcols && !placement.hasBit(matrixX, matrixY)) {
                        placement.utah(matrixY, matrixX, idx);
                        ++idx;
                    }

                    matrixY += 2;
                    matrixX -= 2;
                } while (matrixY < placement.numrows && matrixX >= 0);

                matrixY += 3;
                ++matrixX;
                // This is the only way out of the loop: once both row and column are past the
                // matrix, every codeword has a position.
                if (matrixY >= placement.numrows && matrixX >= placement.numcols) {
                    // If the bottom-right module was never reached, a fixed two-module pattern
                    // fills that corner.
                    if (!placement.hasBit(placement.numcols - 1, placement.numrows - 1)) {
                        placement.setBit(placement.numcols - 1, placement.numrows - 1, true);
                        placement.setBit(placement.numcols - 2, placement.numrows - 2, true);
                    }

                    // add alignment patterns and finder borders around each data region
                    int symbolWidth = symbolInfo.getSymbolDataWidth();
                    int symbolHeight = symbolInfo.getSymbolDataHeight();
                    ByteMatrix bitMatrixWithoutQuietZone = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
                    int matrixYx = 0;

                    // For each data region, the first row gets an alternating border row above it,
                    // each row gets a solid module on the left and an alternating one on the
                    // right, and the last row gets a solid row below. A region 10 modules wide
                    // therefore takes 12 output columns.
                    for(int y = 0; y < symbolHeight; ++y) {
                        int matrixXx;
                        if (y % symbolInfo.matrixHeight == 0) {
                            matrixXx = 0;

                            for(int x = 0; x < symbolInfo.getSymbolWidth(); ++x) {
                                bitMatrixWithoutQuietZone.set(matrixXx, matrixYx, x % 2 == 0);
                                ++matrixXx;
                            }

                            ++matrixYx;
                        }

                        matrixXx = 0;

                        for(int x = 0; x < symbolWidth; ++x) {
                            if (x % symbolInfo.matrixWidth == 0) {
                                bitMatrixWithoutQuietZone.set(matrixXx, matrixYx, true);
                                ++matrixXx;
                            }

                            bitMatrixWithoutQuietZone.set(matrixXx, matrixYx, placement.bits[y * placement.numcols + x] == 1);
                            ++matrixXx;
                            if (x % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
                                bitMatrixWithoutQuietZone.set(matrixXx, matrixYx, y % 2 == 0);
                                ++matrixXx;
                            }
                        }

                        ++matrixYx;
                        if (y % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
                            matrixXx = 0;

                            for(int x = 0; x < symbolInfo.getSymbolWidth(); ++x) {
                                bitMatrixWithoutQuietZone.set(matrixXx, matrixYx, true);
                                ++matrixXx;
                            }

                            ++matrixYx;
                        }
                    }

                    // scale the symbol into the requested output size
                    int matrixWidth = bitMatrixWithoutQuietZone.width;
                    int matrixHeight = bitMatrixWithoutQuietZone.height;
                    int outputWidth = Math.max(width, matrixWidth);
                    int outputHeight = Math.max(height, matrixHeight);
                    int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
                    int leftPadding = (outputWidth - matrixWidth * multiple) / 2;
                    int topPadding = (outputHeight - matrixHeight * multiple) / 2;
                    BitMatrix output;
                    // If either requested side is smaller than the symbol, the output becomes the
                    // bare symbol size with no padding; multiple is 1 in that case because one of
                    // the ratios is 1.
                    if (height >= matrixHeight && width >= matrixWidth) {
                        output = new BitMatrix(width, height);
                    } else {
                        output = new BitMatrix(matrixWidth, matrixHeight);
                        leftPadding = 0;
                        topPadding = 0;
                    }

                    // Clears every bit so that only dark modules set below end up on.
                    int bitCount = output.bits.length;

                    for(int index = 0; index < bitCount; ++index) {
                        output.bits[index] = 0;
                    }

                    int inputY = 0;

                    // Each dark input module becomes a multiple-by-multiple square at its scaled,
                    // padded position.
                    for(int outputY = topPadding; inputY < matrixHeight; outputY += multiple) {
                        int inputX = 0;

                        for(int outputX = leftPadding; inputX < matrixWidth; outputX += multiple) {
                            if (bitMatrixWithoutQuietZone.get(inputX, inputY) == 1) {
                                output.setRegion(outputX, outputY, multiple, multiple);
                            }

                            ++inputX;
                        }

                        ++inputY;
                    }

                    return output;
                }
            }
        }
    }

    /**
     * Builds the component by passing the container straight to the Registrar's static factory.
     */
    @Override
    public Object create(ComponentContainer container) {
        return Registrar._lambda$getComponents$0$Registrar(container);
    }

    /**
     * Accepts any object, including null.
     */
    @Override
    public boolean apply(Object o) {
        return true;
    }

    /**
     * Every transfer passes, whatever the item and the source and target files.
     */
    @Override
    public boolean accept(Object item, File from, File to) {
        return true;
    }
}
