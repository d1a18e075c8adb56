/*
 * Builds and logs one custom-stat event. It creates common params with the given identity, event
 * key and a "NATIVE" provider, wraps them with the action, details and params, and hands the
 * result to eventLogger.logCustomStat.
 */
package com.kwai.middleware.azeroth.logger;

public final class CustomStatReporter {

  public static void report(EventLogger eventLogger,
      String identity,
      String eventKey,
      String action,
      String details,
      String params) {
    CustomStatEvent.CustomStatEventBuilderBase eventBuilder = CustomStatEvent.builder();
    CommonParams.CommonParamsBuilder commonParamsBuilder = CommonParams.builder();
    commonParamsBuilder.setIdentity(identity).provider("NATIVE");
    AutoCommonParams.AutoCommonParamsBuilder autoBuilder =
        (AutoCommonParams.AutoCommonParamsBuilder) commonParamsBuilder;
    autoBuilder.eventKey = eventKey;
    // build() throws IllegalStateException if the container is still unset at this point.
    eventBuilder.setCommonParams(autoBuilder.build());
    eventBuilder.setAction(action);
    eventBuilder.setDetails(details);
    CustomStatEventValue.Builder valueBuilder = (CustomStatEventValue.Builder) eventBuilder;
    valueBuilder.params = params;
    eventLogger.logCustomStat(valueBuilder.build());
  }
}
