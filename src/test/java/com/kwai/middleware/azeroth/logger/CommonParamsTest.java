/*
 * Checks that a common-params builder refuses to build until its container is set, then fills the
 * sample-ratio and realtime defaults. It also checks that a task event built on those params comes
 * back equal through toBuilder and prints its action.
 */
package com.kwai.middleware.azeroth.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The common params every azeroth event carries, as CommonParams.builder() fills and checks them. */
@RunWith(RobolectricTestRunner.class)
public class CommonParamsTest {

  @Test
  public void defaultsAreFilledAndAMissingContainerIsNamed() {
    CommonParams.CommonParamsBuilder builder = CommonParams.builder().setIdentity("game-1");
    try {
      builder.build();
      fail("built without a container");
    } catch (IllegalStateException expected) {
      assertEquals("Missing required properties: container", expected.getMessage());
    }
    ((AutoCommonParams.AutoCommonParamsBuilder) builder).container = "NATIVE";
    CommonParams params = builder.build();
    assertEquals("NATIVE", params.getSdkName());
    assertEquals("game-1", params.getIdentity());
    assertEquals(1.0f, params.getSampleRatio(), 0f);
    assertFalse(params.getRealtime());

    TaskEvent.TaskEventBuilderBase task = new TaskEventValue.Builder().setEventId("e1");
    ((TaskEventValue.Builder) task).commonParams = params;
    ((TaskEventValue.Builder) task).action = "OPEN";
    TaskEvent event = task.build();
    // Equality after toBuilder().build() shows the copy keeps the fields that were set directly,
    // not only the event id given through a setter.
    assertEquals(event, event.toBuilder().build());
    assertTrue(event.toString().contains("action=OPEN"));
  }
}
