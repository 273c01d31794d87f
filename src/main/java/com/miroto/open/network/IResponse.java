/*
 * Network callbacks for a success body, an error, or a connection or timeout failure
 * (onRoundRequest).
 */
package com.miroto.open.network;

/**
 * 通用网络请求回调
 */
public interface IResponse {
	/**
	 * 请求成功后回调
     */
	void onSuccess(Object responseInfo);

	void onError(Object msg);

	void onRoundRequest();

}
