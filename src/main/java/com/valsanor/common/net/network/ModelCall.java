/*
 * Callback contract delivering either a typed result or an error code with a message.
 */
package com.valsanor.common.net.network;

public interface ModelCall<T> {
    public void onError(int errorCode, String errorMessage);

    public void onOk(T data);
}
