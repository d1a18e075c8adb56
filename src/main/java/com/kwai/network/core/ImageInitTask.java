/*
 * Configures and starts the Universal Image Loader singleton, then registers
 * ImageLoaderServiceImpl with ServiceManager for ResourceLoadComparator. Work runs on
 * ExecutorManager's pools. The disk cache names files by MD5, and downloads go through an
 * HttpURLConnection whose URL is re-encoded and whose SSL factory is set by GameConfigManager. The
 * error code, name and message methods give the task runner fixed values for reporting a failed
 * init.
 */
package com.kwai.network.core;

import android.content.Context;
import android.net.Uri;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

@TaskPriority(InitConfig.InitMode.MAX)
public class ImageInitTask extends ImageTask {
    @Override
    public int getErrorCode() {
        return 1002002;
    }

    @Override
    public String getName() {
        return "ImageInitTask";
    }

    /**
     * Appends t.toString() to the fixed failure text, or nothing when t is null, so a null
     * throwable still yields a message.
     */
    @Override
    public String getErrorMessage(Throwable t) {
        return "图片库初始化失败。t = " + ((t != null ? t.toString() : ""));
    }

    @Override
    public void run(Context applicationContext) {

        // Wraps the application context rather than the one passed in, so the long-lived loader
        // singleton never keeps a shorter-lived context alive.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(applicationContext.getApplicationContext())
                .taskExecutor(ExecutorManager.getTaskExecutor())
                .taskExecutorForCachedImages(ExecutorManager.getCachedExecutor());
        ExecutorTracker.track(ExecutorManager.sharedExecutor, "forKsImageLoaderTaskDistributor");
        // Keeps only one decoded size per image in memory and caps the disk cache at 52,428,800
        // bytes. LIFO starts the most recently queued request first.
        builder.denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new BaseImageDownloader(applicationContext) {
                    @Override
                    public HttpURLConnection createConnection(String imageUri, Object extra) throws IOException {
                        String imageUrl = Uri.encode(imageUri, "@#&=*+-_.,:!?()/~'%"); //放过这些特殊符号
                        HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
                        GameConfigManager.setDefaultSslSocketFactory(conn);
                        // connectTimeout and readTimeout are fields inherited from
                        // BaseImageDownloader.
                        conn.setConnectTimeout(connectTimeout);
                        conn.setReadTimeout(readTimeout);
                        return conn;
                    }
                });
        ImageLoader.getInstance().init(builder.build());
        // Runs only after init, so a lookup through ServiceManager reaches a loader that is
        // already configured.
        ServiceManager.register(ResourceLoadComparator.class, new ImageLoaderServiceImpl());
    }
}
