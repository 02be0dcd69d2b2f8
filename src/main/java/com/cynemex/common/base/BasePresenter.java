package com.cynemex.common.base;

/**
 * A presenter is bound to one view between attachView and detachView.
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
