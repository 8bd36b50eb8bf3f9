package com.lorlador;

final class ResultTask implements Runnable {
    private final ResultCallback callback;
    private final String value;

    ResultTask(ResultCallback callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
	public final void run() {
        // The value is fixed at construction, and callback must not be null.
        callback.onResult(value);
    }
}
