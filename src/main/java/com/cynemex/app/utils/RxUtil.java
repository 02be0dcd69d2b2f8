package com.cynemex.app.utils;

import com.cynemex.app.model.http.ApiResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxUtil {

    /**
     * 统一线程处理: work on the io scheduler, results on the main thread.
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 统一返回结果处理: a success envelope (code 0) emits its data once; any other code becomes an
     * error whose message is the server's msg.
     */
    public static <T> FlowableTransformer<ApiResponse<T>, T> handleApiResult() {
        return new FlowableTransformer<ApiResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<ApiResponse<T>> upstream) {
                return upstream.flatMap(new Function<ApiResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(ApiResponse<T> response) {
                        if (response.getCode() == ApiResponse.SUCCESS_CODE) {
                            // RxJava refuses null, so a success must carry data ("" at least).
                            return Flowable.just(response.getData());
                        }
                        return Flowable.error(new Exception(response.getMsg()));
                    }
                });
            }
        };
    }
}
