/*
 * Reporting sink: report takes a StatPackage with two flags and a rate, and two getters return
 * parameter maps.
 */
package net.jalvovia.monitor;

import java.util.Map;

import proto.StatPackage;

public interface HttpInfoSource {

  void report(StatPackage stat, boolean internal, boolean error, float rate);

  Map<String, String> getExtraParams();

  Map<String, String> getCommonParams();
}
