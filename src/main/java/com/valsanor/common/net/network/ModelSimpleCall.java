/*
 * One-method callback reporting success or failure with a message.
 */
package com.valsanor.common.net.network;

public interface ModelSimpleCall {
    public void onCall(boolean succ, String message);
}
