/*
 * Keeps two static, shared listener registries: one for request outcomes (a Response on success or
 * a Throwable on failure) and one for API cost-detail stat events. The lists are plain ArrayLists
 * with no locking here.
 */
package app.network2;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public final class ApiMonitor {

    public static final ApiMonitor instance = null;
    public static final List<CostDetailListener> costDetailListeners = new ArrayList<>();
    public static final List<RequestListener> requestListeners = new ArrayList<>();

    public static interface RequestListener {
        void onResponse(Request request, Response response);
        void onFailure(Request request, Throwable t);
    }
    public static interface CostDetailListener {
        void onCostDetail(ClientStat.ApiCostDetailStatEvent event);
    }
}
