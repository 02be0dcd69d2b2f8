package com.cynemex.app.model.http;

import android.util.Log;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Disposable subscriber used with subscribeWith. Subclasses implement onNext; errors are only
 * logged by default, which is safe on any thread (the market feed subscribes on its own thread).
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private static final String TAG = CommonSubscriber.class.getSimpleName();

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
