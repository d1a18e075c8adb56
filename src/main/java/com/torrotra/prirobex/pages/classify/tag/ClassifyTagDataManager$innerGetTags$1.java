package com.torrotra.prirobex.pages.classify.tag;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import tags.ClassifyTag;

/**
 * Anonymous subclass fixes the generic type so Gson can read the full ArrayList<ClassifyTag> type
 * at runtime despite erasure.
 */
public final class ClassifyTagDataManager$innerGetTags$1 extends TypeToken<ArrayList<ClassifyTag>> {
}
