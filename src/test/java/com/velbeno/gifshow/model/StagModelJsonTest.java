package com.velbeno.gifshow.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.velbeno.gifshow.model.guide.GuidePriorityConfig$TypeAdapter;
import com.velbeno.gifshow.model.response.NotificationSettingsResponse$TypeAdapter;
import com.velbeno.gifshow.model.response.offline.Bean$Stagfactory;
import com.velbeno.gifshow.model.response.offline.PeakToVolleyPreloadCdnStrategy;
import com.velbeno.gifshow.model.response.offline.PeakToVolleyPreloadCdnStrategy$TypeAdapter;
import com.vimeo.stag.StagTypeAdapter;

import app.response.SettingsResult;

import guide.GuidePriority;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The models' Stag adapters, read and written through a Gson that has the generated factory registered. */
public class StagModelJsonTest {

  private final Gson mGson = new GsonBuilder().registerTypeAdapterFactory(new Bean$Stagfactory()).create();

  @Test
  public void responseRoundTripsThroughTheRegisteredStagFactory() {
    assertTrue(mGson.getAdapter(PeakToVolleyPreloadCdnStrategy.class) instanceof PeakToVolleyPreloadCdnStrategy$TypeAdapter);
    Map<String, List<PeakToVolleyPreloadCdnStrategy>> plan = mGson.fromJson(
        "{\"peak\":[{\"action\":\"preload\",\"extra\":{\"a\":[1,{\"b\":null}]},\"value\":3},null,"
            + "{\"action\":null,\"value\":7}],\"volley\":[]}",
        new TypeToken<Map<String, List<PeakToVolleyPreloadCdnStrategy>>>() {}.getType());
    List<PeakToVolleyPreloadCdnStrategy> peak = plan.get("peak");
    assertEquals(3, peak.size());
    assertEquals("preload", peak.get(0).action);
    assertEquals(3, peak.get(0).value);
    assertNull(peak.get(1));
    assertNull(peak.get(2).action);
    assertEquals(7, peak.get(2).value);
    assertTrue(plan.get("volley").isEmpty());

    String json = mGson.toJson(plan);
    assertFalse(json, json.contains("extra"));
    Map<String, List<PeakToVolleyPreloadCdnStrategy>> again = mGson.fromJson(json,
        new TypeToken<Map<String, List<PeakToVolleyPreloadCdnStrategy>>>() {}.getType());
    assertEquals(plan, again);
  }

  @Test
  public void stagListAndMapAdaptersKeepNestedValues() throws IOException {
    PhotoExtraLink$TypeAdapter linkAdapter = new PhotoExtraLink$TypeAdapter(mGson);
    Object link = linkAdapter.fromJson("{\"title\":\"t\",\"icon\":[{\"cdn\":\"c1\",\"url\":\"http://c1/a.png\"},"
        + "{\"url\":\"http://c2/a.png\",\"freeTraffic\":true}],\"unknown\":[1,2]}");
    List<CDNUrl> icons = ((PhotoExtraLink) link).mIcon;
    assertEquals(2, icons.size());
    assertEquals("http://c1/a.png", icons.get(0).getUrl());
    assertTrue(icons.get(1).mIsFreeTraffic);
    PhotoExtraLink back = (PhotoExtraLink) linkAdapter.fromJson(linkAdapter.toJson(link));
    assertEquals("c1", back.mIcon.get(0).mCdn);
    assertNull(back.mIcon.get(1).mCdn);

    NotificationSettingsResponse$TypeAdapter settingsAdapter = new NotificationSettingsResponse$TypeAdapter(mGson);
    SettingsResult settings = (SettingsResult) settingsAdapter.fromJson(
        "{\"result\":1,\"currentSettings\":{\"push\":true,\"mail\":false,\"sms\":null}}");
    assertEquals(1, settings.mResult);
    assertEquals(Boolean.TRUE, settings.mSettings.get("push"));
    assertEquals(Boolean.FALSE, settings.mSettings.get("mail"));
    assertTrue(settings.mSettings.containsKey("sms"));
    SettingsResult written = (SettingsResult) settingsAdapter.fromJson(settingsAdapter.toJson(settings));
    assertEquals(settings.mSettings, written.mSettings);
  }

  @Test
  public void unknownFieldHandlerSeesEveryNameFirst() throws IOException {
    PeakToVolleyPreloadCdnStrategy$TypeAdapter adapter =
        (PeakToVolleyPreloadCdnStrategy$TypeAdapter) mGson.getAdapter(PeakToVolleyPreloadCdnStrategy.class);
    final List<String> unknown = new ArrayList<>();
    StagTypeAdapter.UnknownFieldHandler handler = new StagTypeAdapter.UnknownFieldHandler() {
      @Override
      public boolean interceptField(String fieldName, JsonReader reader) throws IOException {
        if (!fieldName.equals("value")) {
          return false;
        }
        reader.skipValue();
        return true;
      }

      @Override
      public void handleUnknownField(String fieldName, JsonReader reader) throws IOException {
        unknown.add(fieldName + "=" + reader.nextString());
      }
    };
    JsonReader reader = new JsonReader(new StringReader("{\"action\":\"a\",\"value\":5,\"ttl\":\"60\"}"));
    PeakToVolleyPreloadCdnStrategy model = adapter.createModel();
    reader.beginObject();
    while (reader.hasNext()) {
      adapter.parseToBean(reader, model, handler);
    }
    reader.endObject();
    assertEquals("a", model.action);
    assertEquals(0, model.value);
    assertEquals(List.of("ttl=60"), unknown);
  }

  @Test
  public void nonObjectValueReadsAsNullAndIsConsumed() {
    List<PeakToVolleyPreloadCdnStrategy> list = mGson.fromJson("[\"x\",[1,2],{\"action\":\"b\"}]",
        new TypeToken<List<PeakToVolleyPreloadCdnStrategy>>() {}.getType());
    assertNull(list.get(0));
    assertNull(list.get(1));
    assertEquals("b", list.get(2).action);
  }

  @Test
  public void guidePriorityReadsBackItsOwnJson() throws IOException {
    GuidePriorityConfig$TypeAdapter adapter = new GuidePriorityConfig$TypeAdapter(mGson);
    GuidePriority guide = new GuidePriority();
    guide.guideId = 1;
    guide.guideName = "x";
    guide.priority = 3;
    GuidePriority back = (GuidePriority) adapter.fromJson(adapter.toJson(guide));
    assertEquals("x", back.guideName);
    assertEquals(3, back.priority);
  }

  @Test
  public void hashTagPositionReadsBackItsOwnJson() throws IOException {
    HashTagItem$TypeAdapter adapter = new HashTagItem$TypeAdapter(mGson);
    HashTagItem item = new HashTagItem();
    item.setPosition(2);
    HashTagItem back = (HashTagItem) adapter.fromJson(adapter.toJson(adapter.fromJson(adapter.toJson(item))));
    assertEquals(3, back.getPosition());
    assertEquals(1, ((HashTagItem) adapter.fromJson("{\"position\":null}")).getPosition());
  }
}
