/*
 * Captures HashMap<String, Object> as a generic type so FrogUtils.fromJson can parse the
 * exit-dialog paramMap into a map.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ZtGameGetMsgWithCmdBridges$1 extends TypeToken<HashMap<String, Object>> {
    public ZtGameGetMsgWithCmdBridges$1(ZtGameGetMsgWithCmdBridges bridges) {
    }
}
