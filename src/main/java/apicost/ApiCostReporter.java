package apicost;

import java.util.Map;

import proto.StatPackage;

/**
 * Where an API cost event goes once its call ends, with the summaries added to it.
 */
public interface ApiCostReporter {

    /** Summary of the app start to add to a call's cost, or null. */
    Map getStartSummary();

    /** Extra summary entries to merge into a call's response summary, or null. */
    Map getExtraSummary();

    void report(StatPackage statPackage, boolean success, boolean forceReport, float ratio);
}
