/*
 * Shows the personal-center screen. After the presenter is injected through the activity
 * component, initEventAndData loads PersonCenterFragment as the root of fm_container, and
 * onCreateFragmentAnimator makes fragment transitions slide in from the right and out to the left.
 */
package com.cynemex.app.view.mine.activity;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragmentActivity;
import com.cynemex.app.view.mine.contract.AccountContract;
import com.cynemex.app.view.mine.fragment.PersonCenterFragment;
import com.cynemex.app.view.mine.presenter.AccountPresenter;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

// 中转界面
public class AccountActivity extends BaseFragmentActivity<AccountPresenter> implements AccountContract.AccountView {

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The root fragment goes onto the back stack with its enter animation off, so the screen
        // opens directly on it without a slide.
        loadRootFragment(R.id.fm_container, PersonCenterFragment.newInstance(PersonCenterFragment.class), true, false);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }


    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account;
    }
}
