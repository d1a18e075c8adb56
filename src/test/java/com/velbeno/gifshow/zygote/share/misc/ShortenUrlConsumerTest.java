/*
 * Feeds hand-built short-link replies into ShortenUrlConsumer and records in mCalls which callback
 * methods it calls, in order. reply builds a body with a fixed link and description. Result 1
 * carries no error message and any other result carries "busy". Success is checked for the link
 * and for whether the model's description is replaced; failure is checked for the error code and
 * the finish call that follows it.
 */
package com.velbeno.gifshow.zygote.share.misc;

import static org.junit.Assert.assertEquals;

import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.retrofit.model.KwaiException;

import java.util.ArrayList;
import java.util.List;

import network.ApiResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import shortlink.ShortenUrlResponse;

/** The short-link reply: result 1 gives the link, anything else an error and the long url. */
@RunWith(RobolectricTestRunner.class)
public class ShortenUrlConsumerTest {
    /**
     * Both callback methods and the assertions share this list. JUnit makes a new test instance
     * for each test method, so the two tests never see each other's entries.
     */
    private final List<String> mCalls = new ArrayList<>();
    private final SharePlatformUtils.ShareUrlCallback mCallback = new SharePlatformUtils.ShareUrlCallback() {
        @Override
        public void onSuccess(String shortUrl) {
            mCalls.add("success " + shortUrl);
        }

        @Override
        public void onError(Throwable error) {
            // The cast expects failures to arrive as KwaiException; the failing test sees the
            // reply's result, 7, as the error code.
            mCalls.add("error " + ((KwaiException) error).getErrorCode());
        }

        @Override
        public void onFinish() {
            mCalls.add("finish");
        }
    };

    private static ApiResponse<ShortenUrlResponse> reply(int result) {
        ShortenUrlResponse body = new ShortenUrlResponse();
        body.mShortlink = "https://s.example/a";
        body.mDescription = "from the server";
        return new ApiResponse<>(body, result, result == 1 ? null : "busy", null, 0L, 0L);
    }

    @Test
    public void successHandsOnTheLinkAndTakesTheDescriptionOnlyWhenAsked() throws Exception {
        ShareModel model = new ShareModel();
        model.description = "own";
        new ShortenUrlConsumer(mCallback, model).accept(reply(1));
        assertEquals("own", model.description);
        // Only with this flag set does the server's description overwrite "own"; the first accept
        // left it untouched.
        model.useShortLinkDescription = true;
        new ShortenUrlConsumer(mCallback, model).accept(reply(1));
        assertEquals("from the server", model.description);
        // Each success records only its onSuccess call with the link; no finish entry follows a
        // success.
        assertEquals("[success https://s.example/a, success https://s.example/a]", mCalls.toString());
    }

    @Test
    public void otherResultsFailWithTheirCodeThenFinish() throws Exception {
        new ShortenUrlConsumer(mCallback, new ShareModel()).accept(reply(7));
        assertEquals("[error 7, finish]", mCalls.toString());
    }
}
