/*
 * Callback object whose behaviour depends on the interface method called and, for apply, on kind.
 * As a listener-set event it forwards media-metadata changes to a Player.EventListener; as a time
 * mapper it delegates to a TimeAdjuster. apply either sends one gzip-compressed JSON log batch
 * over HTTP and turns the reply into an UploadResponse, or, given an SQLite database, deletes
 * every dropped-event row and stamps the last metrics upload time. Checked exceptions leave apply
 * unwrapped through sneakyRethrow.
 */
package app.transport;

import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import app.audio.aac.SampleTimeline;
import app.audio.aac.TimeAdjuster;

import cct.CctTransportBackend;

import com.google.firebase.encoders.EncodingException;

import encoding.DataEncoder;

import eventstore.EventStoreQueries;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.JsonDataEncoder;
import json.JsonValueWriter;

import logging.Logging;

import models.LogBatch;
import models.LogResponse;
import models.LogResponseParser;

import app.transport.event.Encoding;

public final class TransportAndDbTask implements ListenerSet.Event, SampleTimeline.TimeMapper, EventStoreQueries.Function {
    /**
     * Only 2 selects the upload branch in apply; every other value selects the database branch,
     * and target must match that branch's cast.
     */
    public final int kind;
    public final Object target;

    @Override
    public void invoke(Object listener) {
        androidx.media3.exoplayer.b_2 info = (androidx.media3.exoplayer.b_2) target;
        ((Player.EventListener) listener).onMediaMetadataChanged(info.y);
    }

    // Kind 2 uploads a log batch; any other kind clears the dropped-event counters.
    @Override
    public Object apply(Object input) {
        try {
            switch (kind) {
                case 2: {
                    CctTransportBackend backend = (CctTransportBackend) target;
                    CctTransportBackend.UploadRequest request = (CctTransportBackend.UploadRequest) input;
                    Objects.requireNonNull(backend);
                    Logging.debug("CctTransportBackend", "Making request to: %s", request.url);
                    // Every property is set before getOutputStream below, because
                    // HttpURLConnection rejects changes once it is connected.
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // Connect timeout is fixed at 30000 ms, that is 30 s; the read timeout comes
                    // from the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically; a 301, 302 or 307 is returned to
                    // the caller with its Location as the URL.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.2"));
                    // The body is gzipped below to match this header, and a gzip reply is handled
                    // by the Content-Encoding check when reading.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        // The API-key header is sent only when the request carries a key.
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    try {
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            // Streams nest as connection output, gzip, then writer; each is closed
                            // on both the normal and the failing path, and close errors are added
                            // as suppressed to the first error.
                            OutputStream gzipStream = new GZIPOutputStream(outputStream);
                            try {
                                DataEncoder encoder = backend.dataEncoder;
                                LogBatch payload = request.batch;
                                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                                JsonDataEncoder dataEncoder = (JsonDataEncoder) encoder;
                                JsonValueWriter jsonWriter;
                                JsonValueWriter jsonWriter1 = jsonWriter = new JsonValueWriter(writer, dataEncoder.config.objectEncoders, dataEncoder.config.valueEncoders, dataEncoder.config.fallbackEncoder, dataEncoder.config.ignoreNullValues);
                                jsonWriter1.add(payload, false);
                                // gzipStream.close below writes the gzip trailer, so the request
                                // body is complete only after that call.
                                jsonWriter1.close();
                                jsonWriter1.jsonWriter.flush();
                            } catch (Throwable error) {
                                try {
                                    gzipStream.close();
                                } catch (Throwable suppressed) {
                                    error.addSuppressed(suppressed);
                                }
                                throw error;
                            }
                            gzipStream.close();
                        } catch (Throwable error) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable suppressed) {
                                    error.addSuppressed(suppressed);
                                }
                            }
                            throw error;
                        }
                        if(outputStream != null){
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException error) {
                        Logging.getTag("CctTransportBackend");
                        return new CctTransportBackend.UploadResponse(500, null, 0L);
                    } catch (EncodingException | IOException error) {
                        Logging.getTag("CctTransportBackend");
                        return new CctTransportBackend.UploadResponse(400, null, 0L);
                    }
                    // Blocks until the status line is read, bounded by the read timeout.
                    int responseCode = connection.getResponseCode();
                    Logging.getTag("CctTransportBackend");
                    connection.getHeaderField("Content-Type");
                    Logging.getTag("CctTransportBackend");
                    connection.getHeaderField("Content-Encoding");
                    Logging.getTag("CctTransportBackend");
                    // A redirect status returns at once, with Location parsed as a URL and no wait
                    // time; a missing header makes new URL throw, which leaves apply through
                    // sneakyRethrow.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new CctTransportBackend.UploadResponse(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 status, including other 2xx codes, returns only the code.
                    if (responseCode != 200) {
                        return new CctTransportBackend.UploadResponse(responseCode, null, 0L);
                    }
                    InputStream inputStream = connection.getInputStream();
                    CctTransportBackend.UploadResponse response;
                    try {
                        // Decompresses only when the reply declares gzip; otherwise the raw stream
                        // is parsed.
                        InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                        try {
                            // nextRequestWaitMillis is the only part of the body that is kept; a
                            // parse failure still closes both streams before it is rethrown.
                            long waitMillis = ((LogResponse) LogResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis;
                            response = new CctTransportBackend.UploadResponse(responseCode, null, waitMillis);
                        } catch (Throwable error) {
                            if (responseStream != null) {
                                try {
                                    responseStream.close();
                                } catch (Throwable suppressed) {
                                    error.addSuppressed(suppressed);
                                }
                            }
                            throw error;
                        }
                        if (responseStream != null) {
                            responseStream.close();
                        }
                    } catch (Throwable error) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable suppressed) {
                                error.addSuppressed(suppressed);
                            }
                        }
                        throw error;
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return response;
                }
                default: {
                    EventStoreQueries queries = (EventStoreQueries) target;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    Encoding encoding = EventStoreQueries.DEFAULT_ENCODING;
                    Objects.requireNonNull(queries);
                    // Clears every dropped-event row, then writes the queries' clock time into
                    // last_metrics_upload_ms; this branch returns null.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + queries.clock.getTime())
                            .execute();
                    return null;
                }
            }
        } catch (Throwable error) {
            // Any throwable, checked or not, leaves apply unchanged rather than wrapped.
            throw sneakyRethrow(error);
        }
    }

    public TransportAndDbTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public long mapTime(long timestamp) {
        // Delegates to the TimeAdjuster held in target; kind is not consulted.
        return ((TimeAdjuster) target).adjust(timestamp);
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is and no
        // RuntimeException is ever returned; callers write throw sneakyRethrow(...) only to
        // satisfy the compiler.
        throw (T) throwable;
    }
}
