/*
 * A PriorityTask that turns the six fields of a RequestCosts into one JSON object and reports it
 * through EventReporter under event id "800105", using the app context held by
 * ProfileViewModel.instance. Any exception from building the JSON or reporting is only printed, so
 * execute never throws.
 */
package net.ixveno;

import org.json.JSONObject;

import app.devinfo.ProfileViewModel;
import app.report.EventReporter;
import app.threads.PriorityTask;

/**
 * log 事件上报
 */
public final class CostReporter extends PriorityTask {

    public final RequestCosts costs;

    public CostReporter(RequestCosts costs) {
        this.costs = costs;
    }


    @Override
    public void execute() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("code", costs.code);
            jsonObject.put("challengeCost", costs.challengeCost);
            jsonObject.put("addHeaderCost", costs.addHeaderCost);
            jsonObject.put("reProceeCost", costs.reProceeCost);
            jsonObject.put("getBodyCost", costs.getBodyCost);
            jsonObject.put("totalCost", costs.totalCost);
            String value =   jsonObject.toString();

            EventReporter.reportEvent(ProfileViewModel.instance.appContext, "800105", value, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
