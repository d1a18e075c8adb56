/*
 * Seeks within a stream of frames by binary search on sample number. The searcher given to the
 * base seeker locates frame headers by a 16-bit sync word. Each probe finds two consecutive valid
 * headers from the current peek position, then reports whether the target sample lies in the first
 * frame, after the second, or before both.
 */
package app.media;

import app.audio.aac.DataReader;
import app.audio.aac.FrameHeaderReader;
import app.audio.aac.PeekUtil;
import app.audio.aac.SearchSeeker;
import app.audio.aac.StreamInfo;

import buffer.ScratchBuffer;

import app.transport.TransportAndDbTask;

import java.io.IOException;
import java.util.Objects;

public final class BinarySearchExtractor extends SearchSeeker {
    public BinarySearchExtractor(StreamInfo format, int syncWord, long startPosition, long endPosition) {
        // The frame-size estimate is the midpoint of the minimum and maximum frame sizes plus one
        // when the maximum is known, e.g. (1000 + 4000) / 2 + 1 = 2501. Otherwise it is one block
        // of PCM bytes plus 64, e.g. 4096 × 2 channels × 16 bits / 8 + 64 = 16448, using 4096
        // unless the minimum and maximum block sizes are equal and positive.
        super(new TransportAndDbTask(Objects.requireNonNull(format), 1), new SyncSearcher(format, syncWord), format.getDuration(), 0L, format.totalSamples, startPosition, endPosition, (format.maxFrameSize > 0 ? ((long) format.maxFrameSize + format.minFrameSize) / 2L + 1L : ((format.minBlockSize == format.maxBlockSize && format.minBlockSize > 0) ? format.minBlockSize : 4096L) * format.channels * format.bitsPerSample / 8L + 64L), Math.max(6, format.minFrameSize));
    }

    public static final class SyncSearcher implements SearchSeeker.Searcher {
        public final StreamInfo format;
        public final int syncWord;
        public final FrameHeaderReader.SampleHolder searchState;

        private SyncSearcher(StreamInfo format, int syncWord) {
            this.format = format;
            this.syncWord = syncWord;
            searchState = new FrameHeaderReader.SampleHolder();
        }

        /**
         * Scans byte by byte for two bytes equal to syncWord that checkFrameHeader accepts,
         * leaving the peek position at that header and returning the sample number stored in
         * searchState. If no header is found before the last six bytes, it moves the peek position
         * to the end and returns totalSamples.
         */
        public final long findSync(DataReader input) throws IOException {
            while (input.getPeekPosition() < input.getLength() - 6L) {
                StreamInfo streamInfo = format;
                int i = syncWord;
                FrameHeaderReader.SampleHolder holder = this.searchState;
                long peekPosition = input.getPeekPosition();
                byte[] marker = new byte[2];
                boolean found = false;
                input.peekFully(marker, 0, 2);
                // The two bytes are read big-endian, so 0xFF followed by 0xF8 gives 0xFFF8.
                if (((marker[0] & 0xff) << 8 | (marker[1] & 0xff)) != i) {
                    input.resetPeekPosition();
                    input.advancePeekPosition((int) (peekPosition - input.getPosition()));
                } else {
                    ScratchBuffer buffer = new ScratchBuffer(16);
                    System.arraycopy(marker, 0, buffer.data, 0, 2);
                    buffer.setLimit(PeekUtil.peek(input, buffer.data, 2, 14));
                    // The peek position is restored to the candidate start before the header is
                    // checked, so a match leaves it pointing at that header.
                    input.resetPeekPosition();
                    input.advancePeekPosition((int) (peekPosition - input.getPosition()));
                    found = FrameHeaderReader.checkFrameHeader(buffer, streamInfo, i, holder);
                }
                if (found) {
                    break;
                }
                input.advancePeekPosition(1);
            }
            if (input.getPeekPosition() >= input.getLength() - 6L) {
                input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
                return format.totalSamples;
            }
            return this.searchState.sampleNumber;
        }

        @Override
        public SearchSeeker.SearchResult search(DataReader input, long targetSample) throws IOException {
            long position = input.getPosition();
            long findSync = findSync(input);
            long firstPosition = input.getPeekPosition();
            // Skipping at least one minimum-size frame keeps the second scan from matching the
            // first header again.
            input.advancePeekPosition(Math.max(6, format.minFrameSize));
            long findSync2 = findSync(input);
            long secondPosition = input.getPeekPosition();
            // With frames starting at samples 4096 and 8192, a target of 5000 is found in the
            // first frame. A target of 9000 is underestimated, so the search continues past the
            // second frame. A target of 3000 is overestimated, so it is bounded by this probe's
            // start.
            if (findSync <= targetSample && findSync2 > targetSample) {
                return SearchSeeker.SearchResult.found(firstPosition);
            }
            if (findSync2 <= targetSample) {
                return SearchSeeker.SearchResult.underestimated(findSync2, secondPosition);
            }
            return SearchSeeker.SearchResult.overestimated(findSync, position);
        }

        @Override
        public void onSeekFinished() {
        }
    }
}
