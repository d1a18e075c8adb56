/*
 * Chooses and initialises the extractor for a stream, and keeps it for later calls. Each call to
 * b() wraps the reader in a fresh input that starts at the given position, and a() reports that
 * input's position. On the first call only, the factory supplies the candidates. A single
 * candidate is taken as is; otherwise each candidate sniffs in turn and the first that recognises
 * the data is kept. The peek position is reset after every sniff so the next candidate, or the
 * chosen extractor, starts from the same bytes. If no candidate matches, an exception listing the
 * candidate class names is thrown.
 */
package app.media2;

import android.net.Uri;

import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;

import app.audio.aac.DefaultExtractorInput;
import app.audio.aac.Extractor;
import app.audio.aac.ExtractorFactory;
import app.audio.aac.ExtractorInput;
import app.audio.aac.ExtractorOutput;

import app.bundle.DataReader;

import util.Assertions;
import util.Util;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ExtractorSelector implements androidx.media3.exoplayer.source.i_2 {
    public Extractor extractor;
    public ExtractorInput input;
    public final ExtractorFactory extractorFactory;

    public long a() {
        ExtractorInput extractorInput = this.input;
        // Returns -1 until the first call to b() has created an input.
        return extractorInput != null ? extractorInput.getPosition() : -1L;
    }

    public ExtractorSelector(ExtractorFactory extractorFactory) {
        this.extractorFactory = extractorFactory;
    }

    public void b(DataReader dataReader, Uri uri, Map<String, List<String>> map, long position, long length, ExtractorOutput extractorOutput) throws IOException {
        DefaultExtractorInput defaultExtractorInput = new DefaultExtractorInput(dataReader, position, length);
        this.input = defaultExtractorInput;
        // Selection and init happen only once; later calls only replace the input.
        if (this.extractor == null) {
            Extractor[] createExtractors = this.extractorFactory.createExtractors(uri, map);
            boolean eofStateValid = true;
            // One candidate is used without sniffing it.
            if (createExtractors.length == 1) {
                this.extractor = createExtractors[0];
            } else {
                int count = createExtractors.length;
                int i = 0;
                while (true) {
                    if (i >= count) {
                        break;
                    }
                    Extractor extractor = createExtractors[i];
                    boolean stateValid = false;
                    try {
                        if (extractor.sniff(defaultExtractorInput)) {
                            this.extractor = extractor;
                            // Rewinds peeking so the chosen extractor reads from the position
                            // where the sniff began.
                            defaultExtractorInput.peekBufferPosition = 0;
                            break;
                        }
                        // A sniff that does not match may only peek, never consume, so the read
                        // position must still equal the starting position.
                        if (this.extractor != null || defaultExtractorInput.position == position) {
                            stateValid = true;
                        }
                        Assertions.checkState(stateValid);
                        defaultExtractorInput.peekBufferPosition = 0;
                        i++;
                    } catch (EOFException e) {
                        if (this.extractor == null && defaultExtractorInput.position != position) {
                            eofStateValid = false;
                        }
                        Assertions.checkState(eofStateValid);
                        defaultExtractorInput.peekBufferPosition = 0;
                        i++;
                    } catch (Throwable throwable) {
                        if (this.extractor != null || defaultExtractorInput.position == position) {
                            stateValid = true;
                        }
                        Assertions.checkState(stateValid);
                        defaultExtractorInput.peekBufferPosition = 0;
                        // Any other failure still gets the check and the reset, but it ends
                        // selection and propagates to the caller.
                        throw throwable;
                    }
                }
                // Example: unmatched candidates A, B and C produce a message that lists "A, B, C".
                if (this.extractor == null) {
                    int sdkInt = Util.SDK_INT;
                    StringBuilder sb = new StringBuilder();
                    for (int i2 = 0; i2 < createExtractors.length; i2++) {
                        sb.append(createExtractors[i2].getClass().getSimpleName());
                        if (i2 < createExtractors.length - 1) {
                            sb.append(", ");
                        }
                    }
                    String extractorNames = sb.toString();
                    StringBuilder message = new StringBuilder(androidx.core.widget.h_2.a(extractorNames, 58));
                    message.append("None of the available extractors (");
                    message.append(extractorNames);
                    message.append(") could read the stream.");
                    Objects.requireNonNull(uri);
                    throw new UnrecognizedInputFormatException(message.toString(), uri);
                }
            }
            // Runs once, on the extractor chosen above.
            this.extractor.init(extractorOutput);
        }
    }
}
