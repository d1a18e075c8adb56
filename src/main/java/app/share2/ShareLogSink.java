package app.share2;

/**
 * 上报接口
 */
public interface ShareLogSink {

}
