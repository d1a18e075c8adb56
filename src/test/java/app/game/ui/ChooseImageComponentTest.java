package app.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zt.game.activityui.DefaultGameComponent;

/** A game's "ks.chooseImage": a finished or unparsable choose leaves the next one free to run. */
@RunWith(RobolectricTestRunner.class)
public class ChooseImageComponentTest {

    @Test
    public void aChooseAfterAnEndedOneIsNotRefused() {
        DefaultGameComponent component = new DefaultGameComponent();
        List<String> answers = new ArrayList<>();
        CmdHandlerCompleteListener listener = new CmdHandlerCompleteListener() {
            @Override
            public void onResponse(int code, String msg, JSONObject payload, String extra) {
                answers.add(code + " " + msg);
            }
        };

        try {
            component.receiveGameCommand("ks.chooseImage", "{count:", listener);
            fail("unparsable params are thrown");
        } catch (Exception e) {
            assertEquals(JSONException.class, e.getClass());
        }
        component.receiveGameCommand("ks.chooseImage", "{\"count\":1,\"sourceType\":[\"album\"]}", listener);
        component.receiveGameCommand("ks.chooseImage", "{\"count\":2}", listener);
        assertEquals(List.of(), answers);
    }
}
