/*
 * Base for objects that expose a route trace as an immutable list of string-to-JSON maps. It
 * provides a non-empty check and a merge of two traces, where the result is always a new
 * TransferableRouteTrace or null unless one argument is null.
 */
package app.logevent;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public abstract class RouteTraceBase {
  public RouteTraceBase() {
  }

  public abstract ImmutableList<ImmutableMap<String, com.google.gson.JsonElement>> getRouteTrace();

  public boolean hasRouteTrace() {
    // Calls getRouteTrace twice, so implementations are expected to return the same list on each
    // call.
    return this.getRouteTrace() != null && !this.getRouteTrace().isEmpty();
  }

  /**
   * Rule: a null argument yields the other one unchanged, even if it has an empty trace. Otherwise
   * the second argument's trace wins when non-empty, else the first's is used, and an empty or
   * null chosen trace gives null. Example: first [A], second [] gives a new trace holding [A].
   */
  public static RouteTraceBase mergeRouteTrace(RouteTraceBase routetracebase, RouteTraceBase routetracebase2) {
    if(routetracebase == null) {
      return routetracebase2;
    } else if(routetracebase2 == null) {
      return routetracebase;
    } else {
      ImmutableList<ImmutableMap<String, com.google.gson.JsonElement>> immutablelist;
      if(routetracebase2.hasRouteTrace()) {
        immutablelist = routetracebase2.getRouteTrace();
      } else {
        immutablelist = routetracebase.getRouteTrace();
      }

      return (RouteTraceBase)(immutablelist != null && !immutablelist.isEmpty()?new TransferableRouteTrace(immutablelist):null);
    }
  }
}
