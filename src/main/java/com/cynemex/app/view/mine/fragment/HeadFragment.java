/*
 * Base for screens with a fixed HeaderView. It registers itself for the header's back and
 * right-button callbacks, then runs the subclass hooks initData and initView, in that order. Back
 * pops the fragment stack, or finishes the host activity when there is nothing to pop. forward
 * replaces the current page with another fragment.
 */
package com.cynemex.app.view.mine.fragment;

import android.support.v4.app.FragmentManager;

import butterknife.BindView;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.widget.HeaderView;
import com.cynemex.common.base.BasePresenter;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 带有HeaderView头部固定的Fragment
 */
public abstract class HeadFragment<T extends BasePresenter> extends BaseFragment<T> implements HeaderView.onClickHeaderListener {

    @BindView(R.id.header)
    HeaderView headerView;

    @Override
    protected void initEventAndData() {
        // The listener is set before the subclass hooks run, so header taps reach this fragment
        // even if a hook returns early, for example when it redirects to login.
        headerView.setOnClickHeaderListener(this);
        initData();
        initView();
    }


    @Override
    public void onClickBack() {
        back();
    }

    @Override
    public void onClickRight() {
        //不做处理，由子类去重写处理事件
    }

    /**
     * 返回上一个Fragment页面
     */
    protected void back() {
        FragmentManager fm = getFragmentManager();
        // With no FragmentManager there is no stack to pop, so the whole activity closes.
        if (fm == null) {
            mActivity.finish();
            return;
        }
        // With a count of 1 (the current page only), the activity finishes; with 2 or more, pop
        // returns to the previous fragment.
        if (fm.getBackStackEntryCount() > 1) {
            pop();
        } else {
            mActivity.finish();
        }
    }

    /**
     * 跳转到另一个Fragment
     *
     * @param to Fragment
     */
    protected void forward(ISupportFragment to) {
        // Always passes true as the second argument of replaceFragment.
        replaceFragment(to, true);
    }


    protected abstract void initView();

    protected abstract void initData();
}
