package com.torrotra.prirobex.pages.classify.tag;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import game.GameTag;

/**
 * Second TypeToken for the same ArrayList<GameTag> type; each subclass captures the generic
 * argument for Gson deserialization.
 */
public final class ClassifyTagDataManager$innerGetTags$2 extends TypeToken<ArrayList<GameTag>> {
}
