/*
 * Builds the shared OkHttp clients for a Retrofit setup, wraps Retrofit calls and Rx observables,
 * and records per-request cost statistics. getHttpClient lazily builds one static client for
 * upload and log hosts and another for all other hosts, each through newClientBuilder, which fixes
 * the interceptor order and plugs in this instance's ApiCostListener. The anonymous listener fills
 * an ApiCostDetail as each request starts and finishes, then report enriches the JSON response
 * summary and forwards it. ApiClient.report samples successful reports into StatLogQueue and sends
 * every failed or forced report, also telling PageMonitor about each one.
 */
package app.network2;

import android.net.Uri;
import android.os.Build;

import com.google.gson.Gson;
import com.kuaishou.aegon.netcheck.NetworkQualityEstimator;
import com.kuaishou.aegon.okhttp.KCronetInterceptor;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.retrofit.RetrofitConfig;
import com.kwai.performance.fluency.page.monitor.PageMonitor;
import com.velbeno.gifshow.retrofit.CronetParameterInterceptor;
import com.velbeno.gifshow.retrofit.regions.APISchedulingInterceptor;
import com.velbeno.gifshow.retrofit.throttling.ThrottlingInterceptor;
import com.velbeno.networking.ApiStatisticsManager;
import com.velbeno.networking.httplog.HttpEventListener;
import com.velbeno.networking.interceptor.AddCookieInterceptor;
import com.velbeno.networking.interceptor.DowngradeInterceptor;
import com.velbeno.networking.interceptor.ForceHttpsHostsInterceptor;
import com.velbeno.networking.interceptor.ForceHttpsInterceptor;
import com.velbeno.networking.interceptor.ForceHttpsReportInterceptor;
import com.velbeno.networking.interceptor.RemoveTokenHeaderInterceptor;
import com.velbeno.networking.interceptor.RequestParamsCheckerInterceptor;
import com.velbeno.networking.interceptor.SSLFactoryInterceptor;
import com.velbeno.networking.interceptor.log.RemoveIpLogInterceptor;
import com.velbeno.networking.request.interceptor.HeaderInterceptor;
import com.velbeno.networking.request.interceptor.RetryInterceptor;
import com.velbeno.retrofit.interceptor.ContentLengthInterceptor;
import com.velbeno.retrofit.interceptor.ParamsInterceptor;
import com.velbeno.retrofit.model.ResponseCall;
import com.velbeno.utility.TextUtils;

import apicost.ApiCostDetail;
import apicost.ApiCostListener;
import apicost.ApiCostReporter;
import clients.ClientFactory;
import app.rx.counter.RxCounters;
import engine.EngineTypeChecker;
import handlers.ErrorContext;
import handlers.ErrorHandler;
import handlers.ResponseValidator;
import logging.RequestTask;
import params.CronetParamsProvider;
import region.RegionScheduler;
import response.ResponseChecker;
import hosts.HostType;
import router.Router;
import rxhelpers.ResultConsumer;
import rxhelpers.RetryHandler;
import schedulers.AppSchedulers;
import scheduling.AsyncTasks;
import app.network.TrackedCall;
import http.CookieCheckContext;
import wrapper.WrappedCall;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpDns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import proto.StatPackage;

/**
 * API client for network operations.
 */
public class ApiClient implements RetrofitConfig, ApiCostReporter {

    /**
     * One generator shared by all instances; report compares its nextFloat() values against the
     * sample ratio.
     */
    public static final Random random;
    /**
     * Extra application interceptors appended after the built-in ones; they are only read when a
     * client is built, so entries added after both cached clients exist have no effect on them.
     */
    public static final List<Interceptor> globalInterceptors;
    /**
     * Added with addNetworkInterceptor rather than addInterceptor, so they run around each network
     * exchange instead of once per call.
     */
    public static final List<Interceptor> networkInterceptors;
    /**
     * Built lazily by getHttpClient and shared by every ApiClient instance; uploadClient does the
     * same for UPLOAD and ULOG hosts.
     */
    public static OkHttpClient defaultClient;
    public static OkHttpClient uploadClient;

    /**
     * Supplies both the event listener factory and an interceptor to newClientBuilder, so the
     * client's events and the cost callbacks below meet the same listener.
     */
    public final ApiCostListener listener;
    public final Scheduler scheduler;
    public final HostType serviceType;

    static {
        random = new Random();
        globalInterceptors = new LinkedList<Interceptor>();
        networkInterceptors = new LinkedList<Interceptor>();
        // Runs once when the class loads and replaces the process-wide RxJava error handler, not
        // just the handler for this client's streams.
        RxJavaPlugins.setErrorHandler(ErrorLogConsumer.INSTANCE);
    }

    public ApiClient(HostType serviceType, Scheduler scheduler) {
        this.serviceType = serviceType;
        this.scheduler = scheduler;
        // Passing this makes this ApiClient the listener's reporter argument; the overrides below
        // add cold-start marking, size and id capture, and summary enrichment around it.
        this.listener = new ApiCostListener(this) {

            // Request ids seen at start while Cronet and the whole-collect switch are on; report
            // removes an id to decide whether to mark its summary as a cold start.
            public final ConcurrentHashMap<String, Boolean> startedRequests = new ConcurrentHashMap<String, Boolean>();

            @Override
            public void onRequestStart(int id, Request request) {
                if (ResourceLoadInfo.INSTANCE.getNetworkConfig().isCronetEnabled()) {
                    ApiStatisticsManager apiStatisticsManager = ApiStatisticsManager.a;
                    if (ApiStatisticsManager.a().getBoolean("start_up_api_cost_whole_collect", false)) {
                        String requestId = request.header("X-REQUESTID");
                        // Requests with no usable X-REQUESTID header are never marked, so their
                        // reports cannot be flagged isColdStart.
                        if (!com.velbeno.utility.TextUtils.h(requestId)) {
                            this.startedRequests.put(requestId, true);
                        }
                    }
                }
                // The HttpEventListener for this id is only read here, not removed, so the success
                // and fail callbacks can still find it.
                HttpEventListener listener = listeners.get(id);
                if (listener != null) {
                    ApiCostDetail apiCostDetail = listener.getApiCostDetail();
                    apiCostDetail.url = request.url().toString();
                    apiCostDetail.host = request.url().host();
                    RequestBody body = request.body();
                    if (body != null) {
                        // If contentLength throws, the exception is printed and requestSize keeps
                        // whatever value it had.
                        try {
                            apiCostDetail.requestSize = body.contentLength();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        apiCostDetail.requestSize = 0L;
                    }
                    apiCostDetail.request = request;
                    apiCostDetail.requestId = request.header("X-REQUESTID");
                    // An empty string replaces a missing header so later code that reads requestId
                    // never sees null.
                    if (apiCostDetail.requestId == null) {
                        apiCostDetail.requestId = "";
                    }
                    if (getStartSummary() != null) {
                        listener.setSummaryStart(getStartSummary());
                    }
                }
            }

            @Override
            public void onRequestSuccess(int id, Request request, Response response) {
                request.toString();
                // Removing the entry means a second completion callback for the same id finds
                // nothing and records nothing.
                HttpEventListener listener = listeners.remove(id);
                if (listener != null) {
                    recordResponse(listener.getApiCostDetail(), response);
                    // The finished flag and the stored response are read and written under the
                    // detail's own lock: if the call already finished, the end event fires now
                    // unless logging is delayed; otherwise the response is kept for whoever
                    // finishes the call later.
                    synchronized (listener.getApiCostDetail().lock) {
                        if (listener.getApiCostDetail().finished) {
                            if (!listener.isDelayLog()) {
                                listener.onCallEnd(request);
                            }
                        } else {
                            listener.getApiCostDetail().response = response;
                        }
                    }
                }
                // Request logging runs through AsyncTasks, off the calling thread, whether or not
                // a listener was found.
                AsyncTasks.execute(new RequestTask(request, response, 7));
            }

            @Override
            public void onRequestFail(int id, Request request, Throwable error) {
                HttpEventListener listener = listeners.remove(id);
                if (listener != null) {
                    // A null response is recorded before onCallFailed so the cost detail reflects
                    // a failed exchange.
                    recordResponse(listener.getApiCostDetail(), null);
                    listener.onCallFailed(request, error);
                }
                AsyncTasks.execute(new com.kwai.logger.upload.internal.RequestFailedTask(request, error, 1));
            }

            @Override
            public void report(StatPackage statPackage, boolean success, boolean forceReport, float ratio) {
                String summary;
                float coldStartRatio = 1.0F;
                if (statPackage.apiCostDetailStatEvent != null) {
                    String requestId = statPackage.apiCostDetailStatEvent.requestId;
                    try {
                        JSONObject summaryJson = new JSONObject(statPackage.apiCostDetailStatEvent.responseSummary);
                        System.currentTimeMillis();
                        // Network quality fields are added only when the summary lacks
                        // NetworkScore, so a summary already carrying it is not overwritten.
                        if (!summaryJson.has("NetworkScore")) {
                            summaryJson.put("NetworkScore", NetworkQualityEstimator.d());
                            NetworkQualityEstimator.Metrics metrics = NetworkQualityEstimator.c();
                            JSONObject statusJson = new JSONObject();
                            statusJson.put("DownstreamThroughput", metrics.downstreamThroughputKbps);
                            statusJson.put("GatewayLoss", metrics.gatewayLoss);
                            statusJson.put("GatewayRttMs", metrics.gatewayRttMs);
                            statusJson.put("ServerRttMs", metrics.serverRttMs);
                            statusJson.put("SignalStrength", metrics.signalStrength);
                            summaryJson.put("NetworkStatus", statusJson.toString());
                        }
                        System.currentTimeMillis();
                        if ((ResourceLoadInfo.INSTANCE.getNetworkConfig().isCronetEnabled())) {
                            // Removing the id both tests and clears its start mark, so the same id
                            // is treated as a cold start at most once; in that case the ratio
                            // becomes 1.0 for the forwarded report.
                            if (this.startedRequests.remove(requestId) != null) {
                                ApiStatisticsManager apiStatisticsManager = ApiStatisticsManager.a;
                                if (ApiStatisticsManager.a().getBoolean("start_up_api_cost_whole_collect", false)) {
                                    if (!summaryJson.has("isColdStart")) {
                                        summaryJson.put("isColdStart", true);
                                    }
                                    ratio = coldStartRatio;
                                }
                            }
                        }
                        // A JSONException while parsing or writing leaves responseSummary as it
                        // was and only prints the trace.
                        statPackage.apiCostDetailStatEvent.responseSummary = summaryJson.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ClientStat.ApiCostDetailStatEvent event = statPackage.apiCostDetailStatEvent;
                String originalSummary = event.responseSummary;
                // When the reporter returns a non-empty extra map, the summary is parsed again and
                // the iterator's first entry is put into it; a parse failure keeps the original
                // text.
                Map<String, String> extraSummary = reporter.getExtraSummary();
                if (extraSummary != null && extraSummary.size() != 0) {
                    try {
                        JSONObject extraJson = new JSONObject(originalSummary);
                        Iterator<Map.Entry<String, String>> iterator = extraSummary.entrySet().iterator();
                        if (iterator.hasNext()) {
                            Map.Entry<String, String> entry = iterator.next();
                            extraJson.put(entry.getKey(), entry.getValue());
                            summary = extraJson.toString();
                        } else {
                            summary = originalSummary;
                        }
                    } catch (JSONException e) {
                        summary = originalSummary;
                    }
                } else {
                    summary = originalSummary;
                }
                event.responseSummary = summary;
                // Listeners on AliveNotifierHolder are notified after the reporter has handled the
                // package.
                reporter.report(statPackage, success, forceReport, ratio);
                AliveNotifierHolder holder = AliveNotifierHolder.INSTANCE;
                List<AliveNotifierHolder.Listener> costListeners = AliveNotifierHolder.listeners;
                // Iterating under the list's monitor keeps other code synchronizing on the same
                // list from changing it during notification.
                synchronized (costListeners) {
                    for (AliveNotifierHolder.Listener costListener : costListeners) {
                        costListener.onApiCost(statPackage.apiCostDetailStatEvent);
                    }
                }
            }
        };
    }

    public String getBaseUrl() {
        // The host URL for serviceType gets "/rest/" appended; a host URL H yields "H/rest/".
        return "" + EngineTypeChecker.getHostUrl(this.serviceType) + "/rest/";
    }

    public Gson getGson() {
        return ResourceLoadInfo.networkConfig.getGson();
    }

    public RetrofitConfig.Params getParamsProvider() {
        return ResourceLoadInfo.networkConfig.getHeaderProvider();
    }

    public OkHttpClient getHttpClient() {
        // Upload and log hosts get 60-second timeouts and everything else 15 seconds; whichever
        // ApiClient first builds a cached client supplies the listener wired into it, and later
        // instances reuse that client.
        if (serviceType == HostType.UPLOAD || serviceType == HostType.ULOG) {
            if (uploadClient == null) {
                OkHttpClient.Builder builder = newClientBuilder(60);
                uploadClient = ClientFactory.build(builder);
            }
            return uploadClient;
        } else {
            if (defaultClient == null) {
                OkHttpClient.Builder builder = newClientBuilder(15);
                defaultClient = ClientFactory.build(builder);
            }
            return defaultClient;
        }
    }

    @Override
    public retrofit2.Call<Object> wrapCall(retrofit2.Call<Object> call) {
        // Retrofit calls are wrapped three deep, with ResponseCall innermost and WrappedCall
        // outermost.
        return new WrappedCall<>(new TrackedCall<>(new ResponseCall(call)));
    }

    /**
     * Application interceptors run in the order added, so the first added sees the outgoing
     * request first and the last added sits closest to the network; moving a line here changes
     * what each later interceptor sees.
     */
    public OkHttpClient.Builder newClientBuilder(int timeoutSeconds) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The same timeout value applies to connect, read and write.
        builder.dns(new HttpDns());
        builder.connectTimeout((long) timeoutSeconds, TimeUnit.SECONDS);
        builder.readTimeout((long) timeoutSeconds, TimeUnit.SECONDS);
        builder.writeTimeout((long) timeoutSeconds, TimeUnit.SECONDS);
        builder.eventListenerFactory(listener.eventListenerFactory);
        builder.addInterceptor(new APISchedulingInterceptor(RegionScheduler.INSTANCE));
        builder.addInterceptor(new DowngradeInterceptor());
        builder.addInterceptor(new ThrottlingInterceptor());
        Router router = Router.INSTANCE;
        builder.addInterceptor(Router.interceptor);
        builder.addInterceptor(ResourceLoadInfo.networkConfig.getNetworkInterceptor());
        builder.addInterceptor(ResourceLoadInfo.networkConfig.getCronetInterceptor());
        builder.addInterceptor(ResourceLoadInfo.networkConfig.getCookieInterceptor());

        // Configured interceptors go after the cookie interceptor and before the SSL and parameter
        // interceptors.
        List<Interceptor> interceptors = ResourceLoadInfo.networkConfig.getInterceptors();
        if (!com.facebook.appevents.n.isEmpty(interceptors)) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        // The logging interceptor is only added on API level 22 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            builder.addInterceptor(ResourceLoadInfo.networkConfig.getLoggingInterceptor());
        }

        builder.addInterceptor(new SSLFactoryInterceptor());

        RetrofitConfig.Params paramsProvider = this.getParamsProvider();
        // The provider doubles as the checker's LogSink when it implements that type; otherwise
        // null is passed.
        LogSink paramsHandler = paramsProvider instanceof LogSink ? (LogSink) paramsProvider : null;
        Set<String> ignoredHosts = ResourceLoadInfo.networkConfig.getIgnoredHosts();
        builder.addInterceptor(new RequestParamsCheckerInterceptor(ignoredHosts, paramsHandler));
        builder.addInterceptor(new ParamsInterceptor(paramsProvider));
        builder.addInterceptor(new HeaderInterceptor(this.getParamsProvider()));
        builder.addInterceptor(new RetryInterceptor());
        // Placed after retry and parameter handling, so the cost listener's interceptor sees
        // requests with parameters and headers already applied.
        builder.addInterceptor(this.listener.interceptor);
        builder.addInterceptor(new ContentLengthInterceptor());

        Router paramsRouter = Router.INSTANCE;
        CronetParamsProvider buildParams = new CronetParamsProvider(paramsRouter);
        builder.addInterceptor(new CronetParameterInterceptor(buildParams));

        builder.addInterceptor(new RemoveIpLogInterceptor());
        builder.addInterceptor(new RemoveTokenHeaderInterceptor());
        builder.addInterceptor(new AddCookieInterceptor());

        // Global interceptors land after the cookie-adding interceptor and before the
        // HTTPS-forcing ones.
        for (Interceptor interceptor : globalInterceptors) {
            builder.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : networkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }

        builder.addInterceptor(new ForceHttpsInterceptor());
        builder.addInterceptor(new ForceHttpsHostsInterceptor());
        builder.addInterceptor(new ForceHttpsReportInterceptor());

        // KCronetInterceptor, added last and therefore innermost, is left out in debug mode.
        if (!ResourceLoadInfo.INSTANCE.getNetworkConfig().isDebugMode()) {
            builder.addInterceptor(new KCronetInterceptor());
        }

        return builder;
    }

    @Override
    public Observable<?> adaptCall(Observable<?> observable, retrofit2.Call<Object> call, Annotation[] annotations) {
        // Success and error counters are attached before error handling so they see the raw
        // emissions and failures.
        Observable<?> tracked = observable.doOnNext(ResourceLoadInfo.networkConfig.createSuccessConsumer(call))
            .doOnError(RxCounters.errorConsumer);

        ErrorContext errorContext = new ErrorContext(call);
        Scheduler errorScheduler = AppSchedulers.errorScheduler;
        Observable<?> handled = tracked.doOnError(new ErrorHandler<>(errorContext, errorScheduler));

        // A CookieCheckContext annotation on the service method disables the observeOn hop, so the
        // later consumers run on the emitting thread.
        int skipObserveOn = 0;
        for (Annotation annotation : annotations) {
            if (annotation instanceof CookieCheckContext) {
                skipObserveOn = 1;
                break;
            }
        }

        // The checking consumers run in order ResponseChecker, ResponseValidator, ResultConsumer;
        // an exception from any of them becomes an error that retryWhen may answer by
        // resubscribing the whole chain above it.
        Observable result = (skipObserveOn == 0 ? handled.observeOn(AppSchedulers.observeScheduler) : handled)
            .doOnNext(ResourceLoadInfo.networkConfig.createErrorConsumer(call))
            .doOnComplete(RxCounters.incrementAction)
            .doOnNext(new ResponseChecker())
            .doOnNext(new ResponseValidator())
            .doOnNext(new ResultConsumer())
            .retryWhen(new RetryHandler());

        // Each registered extension wraps the result of the previous one, so registry order
        // decides nesting.
        for (SessionPageInfo extension : ExtensionRegistry.extensions) {
            result = extension.transform(result, call);
        }

        return result;
    }

    @Override
    public Map getStartSummary() {
        return null;
    }

    @Override
    public Map getExtraSummary() {
        return null;
    }

    @Override
    public void report(StatPackage statPackage, boolean success, boolean forceReport, float ratio) {
        // Only successful, non-forced reports are sampled; failures and forced reports always go
        // to the queue with ratio 1.0.
        boolean sampled = false;

        if (success && !forceReport) {
            sampled = true;
        }

        if (sampled) {
            float sampleRatio = ratio;

            // A ratio of -1.0 means none was given: the per-path ratio from ApiStatisticsManager
            // is used, and if that is also -1.0 or the URL yields no path, the default from
            // ResourceLoadInfo.
            if (ratio == -1.0F) {
                String url = statPackage.apiCostDetailStatEvent.url;

                boolean hasUrl = false;

                if (!com.velbeno.utility.TextUtils.h(url)) {
                    hasUrl = true;
                }

                if (hasUrl) {
                    url = com.velbeno.gifshow.log.UriPaths.pathOf(Uri.parse(url));
                } else {
                    url = "";
                }

                if (com.velbeno.utility.TextUtils.h(url)) {
                    sampleRatio = -1.0F;
                } else {
                    ApiStatisticsManager apiStatisticsManager = ApiStatisticsManager.a;
                    sampleRatio = ApiStatisticsManager.b(url);
                }

                if (sampleRatio == -1.0F) {
                    ResourceLoadInfo loadInfo = ResourceLoadInfo.INSTANCE;
                    sampleRatio = ResourceLoadInfo.defaultSampleRatio;
                }
            }

            // nextFloat returns values in [0, 1), so a ratio of 1.0 always queues and 0.1 queues
            // roughly one report in ten; the ratio used is stored on the event.
            if (random.nextFloat() <= sampleRatio) {
                statPackage.apiCostDetailStatEvent.ratio = sampleRatio;
                com.velbeno.gifshow.log.StatLogQueue.INSTANCE.add(statPackage);
            }

            // PageMonitor receives the request end for every sampled-branch report, whether or not
            // it was queued: end time is taskStart plus totalCost, and requestStart plus
            // requestCost is passed along with responseStart.
            PageMonitor monitor = PageMonitor.INSTANCE;
            ClientStat.ApiCostDetailStatEvent event = statPackage.apiCostDetailStatEvent;
            String eventUrl = event.url;
            long taskStart = event.taskStart;
            long totalCost = event.totalCost;
            monitor.trackPageRequestEnd(eventUrl, taskStart, taskStart + totalCost, Long.valueOf(event.requestStart + event.requestCost), Long.valueOf(statPackage.apiCostDetailStatEvent.responseStart));
        } else {
            // Failures and forced reports are queued unsampled and passed to PageMonitor as a
            // failed request with their error code and message.
            statPackage.apiCostDetailStatEvent.ratio = 1.0F;
            com.velbeno.gifshow.log.StatLogQueue.INSTANCE.add(statPackage);

            PageMonitor monitor = PageMonitor.INSTANCE;
            ClientStat.ApiCostDetailStatEvent event = statPackage.apiCostDetailStatEvent;
            String eventUrl = event.url;
            Integer errorCode = event.errorCode;
            monitor.trackPageRequestFail(eventUrl, errorCode, statPackage.apiCostDetailStatEvent.errorMessage);
        }
    }
}
