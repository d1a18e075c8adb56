/*
 * A landscape pay relay that inherits all of its behaviour unchanged.
 */
package com.velbeno.gifshow.minigame.tellefen.pay;

public class TelleFenHorizontalPayRelayActivity extends TelleFenBasePayRelayActivity {
}
