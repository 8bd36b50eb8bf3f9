package com.lorlador;

/**
 * 在线参数的回调
 */
public interface ResultCallback {
    /**
     * Called from ResultTask.run, on whichever thread runs that task.
     */
    void onResult(String value);
}
