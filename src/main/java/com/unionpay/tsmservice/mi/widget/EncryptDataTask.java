/*
 * Sends a PAN to the TSM service for encryption and exposes the result as a future string:
 * requestEncryptData starts the request and awaitResult blocks for the answer. Interruption, task
 * failure, timeout and a remote error each yield an empty string.
 */
package com.unionpay.tsmservice.mi.widget;

import android.os.RemoteException;

import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class EncryptDataTask extends FutureTask<String> {
	
	final UPSaftyKeyboard keyboard;

	public EncryptDataTask(UPSaftyKeyboard keyboard) {
		super(new EncryptDataCallable(keyboard));
		this.keyboard = keyboard;
	}
	
	/**
	 * The 2000 is counted in the caller's unit, so MILLISECONDS gives a two-second wait.
	 */
	final String awaitResult(TimeUnit unit) {
		try {
			return (String) get(2000, unit);
		} catch (InterruptedException e) {
			e.printStackTrace();
			return "";
		} catch (ExecutionException e) {
			e.printStackTrace();
			return "";
		} catch (TimeoutException e) {
			e.printStackTrace();
			return "";
		} finally {
			// After a timeout this stops the pending task; a completed future ignores it.
			cancel(true);
		}
	}

	// Asks the TSM service to encrypt the given PAN; the result arrives through the callback.
	void requestEncryptData(String pan) {
		GetEncryptDataRequestParams params = new GetEncryptDataRequestParams();
		params.setPan(pan);
		params.setType(keyboard.encryptType);
		EncryptDataCallback callback = new EncryptDataCallback(this);
		try {
			keyboard.tsmService.getEncryptData(params, callback);
		} catch (RemoteException e) {
			// Completing with an empty string releases any awaitResult caller at once instead of
			// letting it time out.
			e.printStackTrace();
			set("");
		}
	}

}
