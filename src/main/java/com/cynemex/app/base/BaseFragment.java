package com.cynemex.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cynemex.app.core.AppContext;
import com.cynemex.app.di.component.DaggerFragmentComponent;
import com.cynemex.app.di.component.FragmentComponent;
import com.cynemex.app.di.module.FragmentModule;
import com.cynemex.common.base.BasePresenter;
import com.cynemex.common.base.BaseView;
import com.cynemex.common.base.RootFragment;

import javax.inject.Inject;

/**
 * MVP fragment base. Each time the view is created it is bound, the fragment is injected, the
 * presenter is attached and initEventAndData runs; when the view goes, the presenter is detached
 * and the bindings are cleared.
 */
public abstract class BaseFragment<T extends BasePresenter> extends RootFragment implements BaseView {

    @Inject
    protected T mPresenter;
    protected View mView;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnBinder;

    /**
     * Creates the fragment through its public no-argument constructor, with empty arguments.
     */
    public static BaseFragment newInstance(Class<? extends BaseFragment> clazz) {
        return newInstance(clazz, new Bundle());
    }

    /**
     * Creates the fragment through its public no-argument constructor and sets bundle as its
     * arguments.
     */
    public static BaseFragment newInstance(Class<? extends BaseFragment> clazz, Bundle bundle) {
        try {
            BaseFragment fragment = clazz.newInstance();
            fragment.setArguments(bundle);
            return fragment;
        } catch (Exception e) {
            throw new RuntimeException("Cannot create fragment " + clazz.getName(), e);
        }
    }

    @Override
    public void onAttach(Context context) {
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        mUnBinder = ButterKnife.bind(this, mView);
        initInject();
        // The presenter is attached before initEventAndData, so the view may call it there.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
        return mView;
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(AppContext.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    /**
     * mPresenter stays set after detaching, so subclasses may still call it after super.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData();
}
