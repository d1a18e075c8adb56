/*
 * Counts each ApiResponse passed to accept under its result code in the shared COUNTS map,
 * creating a counter the first time a code appears.
 */
package rxhelpers;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import network.ApiResponse;

/**
 * Counts the answers by result code (for the network statistics).
 */
public class ResultConsumer implements Consumer<Object> {

    public static final Map<Integer, AtomicLong> COUNTS = new ConcurrentHashMap<>();

    @Override
    public void accept(Object answer) {
        // Answers that are not an ApiResponse are ignored and counted nowhere.
        if (answer instanceof ApiResponse) {
            int result = ((ApiResponse<?>) answer).result;
            AtomicLong count = COUNTS.get(result);
            if (count == null) {
                count = new AtomicLong();
                // If another thread added a counter for this code after the get, putIfAbsent
                // returns it and that one is used, so neither thread's increment is lost.
                AtomicLong earlier = ((ConcurrentHashMap<Integer, AtomicLong>) COUNTS).putIfAbsent(result, count);
                if (earlier != null) {
                    count = earlier;
                }
            }
            count.incrementAndGet();
        }
    }
}
