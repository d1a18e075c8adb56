package com.kwai.stag.bean.ftsnaplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.torrotra.prirobex.pages.classify.result.bean.ClassifyQueryResultResponse;
import com.torrotra.prirobex.pages.classify.result.bean.ClassifyQueryResultResponse$TypeAdapter;
import org.junit.Test;

/** The home beans' module factory hands each type to the generated factory of its package. */
public class FtsnaplayStagFactoryTest {

  @Test
  public void typeGoesToItsPackagesFactoryAndOthersToGson() {
    FtsnaplayStag$Factory factory = new FtsnaplayStag$Factory();
    Gson gson = new GsonBuilder().registerTypeAdapterFactory(factory).create();

    assertTrue(gson.getAdapter(ClassifyQueryResultResponse.class) instanceof ClassifyQueryResultResponse$TypeAdapter);
    ClassifyQueryResultResponse page = gson.fromJson("{\"hasNext\":true,\"data\":[],\"extra\":1}", ClassifyQueryResultResponse.class);
    assertTrue(page.hasMore());
    assertEquals(0, page.getItems().size());
    // a package no module factory serves, asked before and after the known ones were registered
    assertNull(factory.create(gson, TypeToken.get(StringBuilder.class)));
    assertEquals("x", gson.fromJson("\"x\"", String.class));
  }
}
