package com.torrotra.prirobex.pages.classify.tag;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import game.GameTag;

/**
 * Anonymous subclass fixes the generic type so Gson can read the full ArrayList<GameTag> type
 * at runtime despite erasure.
 */
public final class ClassifyTagDataManager$innerGetTags$1 extends TypeToken<ArrayList<GameTag>> {
}
