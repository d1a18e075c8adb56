/*
 * Lazily builds one process-wide pair of executors: a fixed-size general pool that uses
 * NamedThreadFactory, and a scheduled pool.
 */
package app.threads;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 采用自定义线程池来管理任务。
 * 线程以 dfp 开头(如：dfp-1-thread-1)
 * 
 * 
 */
public class ThreadPoolManager {
	
	public static ThreadPoolManager instance = null;
	
	public ThreadPoolExecutor executor;
	public ScheduledExecutorService scheduledExecutor;  //定时任务
	
	public ThreadPoolManager() {
		// With 4 cores the pools get 8 and 4 threads. Any count above 4, such as 5 or 8, becomes
		// 6, which gives 12 and 6.
		int cpuCount = Runtime.getRuntime().availableProcessors();
		if (cpuCount > 4) {
			cpuCount = 6;
		}
		int maxCpuCount = cpuCount * 2;
		// 创建自定义线程池
		executor = new ThreadPoolExecutor(maxCpuCount, maxCpuCount, 120, TimeUnit.SECONDS, new LinkedBlockingQueue());
		executor.setThreadFactory(new NamedThreadFactory());
		scheduledExecutor = Executors.newScheduledThreadPool(cpuCount);
	}
	
	public static ThreadPoolManager getInstance() {
	    // Locking on the class makes concurrent first calls create only one instance.
	    synchronized (ThreadPoolManager.class) {
	        if (instance == null) {
	            instance = new ThreadPoolManager();
            }
        }
		return instance;
	}
}
