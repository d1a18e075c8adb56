/*
 * Checks, through a Gson built only with the game SDK's generated Stag factory, that a dialog
 * response and a performance config parse from server JSON and fall back to their bean defaults
 * where keys are absent. Each test parses a literal and asserts on nested fields. It then writes
 * the result out and parses it again, so the keys the writer emits must be ones the reader knows.
 */
package com.kwai.stag.bean.frogsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import apm.ApmPerfConfig;
import app.popup.DialogBean;
import app.popup.FrogGameDialogResponseBean;

/**
 * The game SDK's Stag factory routes each bean package to its adapters, which read the server's
 * keys (not the field names) and keep defaults for what is missing.
 */
public class FrogsdkStagFactoryTest {
    /**
     * The factory is registered before create(), so Gson asks it for each type it needs. JUnit
     * makes a new test instance per test, so this Gson is never shared between tests.
     */
    private final Gson mGson = new GsonBuilder().registerTypeAdapterFactory(new FrogsdkStag$Factory()).create();

    @Test
    public void gameDialogResponseReadsNestedDialogsAndKeepsDefaults() {
        // The literal mixes known keys with an unknown nested object and an unknown top-level
        // array, and sends isCancelable as the string "true". The adapters must therefore skip
        // what they do not know and still read a quoted boolean.
        FrogGameDialogResponseBean response = mGson.fromJson("{\"dialogs\":[{\"dialogKey\":\"exit\",\"frequencyByTotalN\":2,"
                + "\"unknown\":{\"x\":1},\"dialogUi\":{\"isCancelable\":\"true\",\"leftButton\":{\"isNegativeAction\":true,"
                + "\"textDesc\":{\"name\":\"Quit\",\"bold\":false},\"actionDesc\":{\"moveToBackDelay\":1200,\"schema\":\"a://b\"}}}}],"
                + "\"extra\":[1,2]}", FrogGameDialogResponseBean.class);
        assertEquals(1, response.dialogs.size());
        DialogBean dialog = response.dialogs.get(0);
        assertEquals("exit", dialog.dialogKey);
        assertEquals(2, dialog.frequencyByTotalN);
        // frequencyByNegativeCycle is not in the JSON, so -2 is the value the bean starts with,
        // not one the adapter wrote.
        assertEquals(-2, dialog.frequencyByNegativeCycle);
        assertTrue(dialog.dialogUi.isCancelable);
        assertTrue(dialog.dialogUi.leftButton.isNegativeAction);
        assertEquals("Quit", dialog.dialogUi.leftButton.textDesc.name);
        assertFalse(dialog.dialogUi.leftButton.textDesc.bold);
        assertEquals(1200L, dialog.dialogUi.leftButton.actionDesc.moveToBackDelay);
        // showLoadingDuration 5000 and moveToBack true are likewise untouched defaults; only
        // moveToBackDelay and schema came from the actionDesc object.
        assertEquals(5000L, dialog.dialogUi.leftButton.actionDesc.showLoadingDuration);
        assertTrue(dialog.dialogUi.leftButton.actionDesc.moveToBack);
        // No rightButton key was sent, so the field stays null rather than becoming an empty
        // button.
        assertNull(dialog.dialogUi.rightButton);

        FrogGameDialogResponseBean again = mGson.fromJson(mGson.toJson(response), FrogGameDialogResponseBean.class);
        assertEquals("a://b", again.dialogs.get(0).dialogUi.leftButton.actionDesc.schema);
        assertEquals(1200L, again.dialogs.get(0).dialogUi.leftButton.actionDesc.moveToBackDelay);

        // A value that is no object reads as null instead of failing the whole response.
        assertNull(mGson.fromJson("{\"dialogs\":[{\"dialogUi\":\"none\"}]}", FrogGameDialogResponseBean.class)
                .dialogs.get(0).dialogUi);
    }

    @Test
    public void perfConfigReadsTheErrorKeyIntoTheScriptErrorMetric() {
        // The metric sits under the key "error" and its fields under snake_case keys, while the
        // bean uses jsError and camelCase names, so the adapter maps keys rather than field names.
        // The explicit null for fps must leave that field null.
        ApmPerfConfig config = mGson.fromJson("{\"error\":{\"interval\":3,\"sampling_rate\":50,\"start_at\":7},\"fps\":null}",
                ApmPerfConfig.class);
        assertEquals(3, config.jsError.interval);
        assertEquals(7, config.jsError.startAt);
        assertTrue(config.jsError.isEnabled());
        assertNull(config.fps);
        // samplingRate is asserted only on the re-read copy, so the rate of 50 must survive both
        // the first parse and the write back out.
        ApmPerfConfig again = mGson.fromJson(mGson.toJson(config), ApmPerfConfig.class);
        assertEquals(50, again.jsError.samplingRate);
    }
}
