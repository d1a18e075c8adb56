package com.kwai.network.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The SDK's video player: after the SDK's init, the player it looks up plays a local file to its end. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /** Half a second of silence: 8 kHz mono 16-bit PCM in a WAV file. */
    private static File writeWav(Context context) throws Exception {
        int dataSize = 8000;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(dataSize);
        File file = new File(context.getFilesDir(), "ad.wav");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.write(header.array());
            out.write(new byte[dataSize]);
        }
        return file;
    }

    @Test
    public void sdkPlayerPlaysLocalFileToItsEnd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File wav = writeWav(context);
        KwaiAdSDK.init(context, new SdkConfig.Builder().appId("app").build());
        List<String> events = new ArrayList<>();
        RiaidMediaPlayer player = new RiaidMediaPlayer(context);
        player.setOnPreparedListener(prepared -> events.add("prepared " + prepared.getDuration()));
        PlayerEventState state = new PlayerEventState();
        state.mediaTypeListener = type -> events.add("media type " + type);
        player.setOnCompletionListener(state);
        player.setDataSource(Uri.fromFile(wav).toString(), null);
        player.prepare();
        player.start();
        // The player's own threads load and play on real time while the clock moves on here.
        long deadline = System.currentTimeMillis() + 30000;
        while (state.bufferingCount == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertEquals(Arrays.asList("prepared 500", "media type 4"), events);
        assertEquals(1, state.bufferingCount);
        player.release();
    }
}
