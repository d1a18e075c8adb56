/*
 * Receives the outcome of one OAID lookup: the value, or an error message.
 */
package app.oaid;

/**
 * 回调接口方法
 * 
 * 
 */
public interface OaidCallback {
	
	void onSuccess(String oaid);
	
	void onError(String error);

}
