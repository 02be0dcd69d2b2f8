package com.cynemex.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cynemex.app.core.AppContext;
import com.cynemex.app.di.component.ActivityComponent;
import com.cynemex.app.di.component.DaggerActivityComponent;
import com.cynemex.app.di.module.ActivityModule;
import com.cynemex.common.base.BasePresenter;
import com.cynemex.common.base.BaseView;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * MVP activity base on a Fragmentation SupportActivity, for activities that host fragments.
 * onCreate runs the same steps as BaseActivity: layout, view binding, injection, presenter attach,
 * then initEventAndData.
 */
public abstract class BaseFragmentActivity<T extends BasePresenter> extends SupportActivity implements BaseView {

    @Inject
    protected T mPresenter;
    protected Activity mContext;
    private Unbinder mUnBinder;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        initInject();
        // The presenter is attached before initEventAndData, so the view may call it there.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(AppContext.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initEventAndData();
}
