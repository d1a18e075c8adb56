/*
 * Contract for turning decoded protobuf objects into one T or a list of T.
 */
package com.kwai.frog.game.combus.data;

import java.util.ArrayList;

public interface IPBParse<T> {
    T parsePb(Object... objs);

    ArrayList<T> parsePbArray(Object... objs);
}
