/*
 * Picks the NTP host list once, when the class loads, and gives each instance its own OkHttp
 * client with 6000 ms connect and read timeouts.
 */
package app.lowstorage;

import com.velbeno.retrofit.interceptor.ConvertToIOExceptionInterceptor;

import core.ActivityStack;
import app.coldstart.HostConfigs;
import app.device.HostWhitelist;
import app.util7.OkHttpClientFactory;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * SNTP 客户端：维护 NTP 服务器列表并配置 OkHttp 客户端
 */
public class SntpClient {

    public static final List<String> ntpHosts;

    public final OkHttpClient client;

    static {
        List<String> configuredHosts = HostConfigs.getDynamicConfig().ntpHosts;
        // Falls back to HostWhitelist.ignoredHosts, wrapped as a fixed-size list, whenever
        // allEmpty accepts the configured list.
        ntpHosts = HostConfigs.allEmpty(configuredHosts) ? Arrays.asList(HostWhitelist.ignoredHosts) : configuredHosts;

        ActivityStack.record("HttpSntpClient");
    }

    public SntpClient() {
        // 创建 OkHttp 客户端，配置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(6000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(6000L, TimeUnit.MILLISECONDS);

        // 添加拦截器：
        // 将异常转换为 IOException
        builder.addInterceptor(new ConvertToIOExceptionInterceptor());

        // The builder, with its interceptor already added, is handed to OkHttpClientFactory, whose
        // result is stored.
        client = OkHttpClientFactory.buildClient(builder);
    }

}
