// Stand-in for Fragmentation 1.x: an AppCompatActivity that loads, shows, hides, replaces and pops
// ISupportFragments through the support FragmentManager and routes Back to onBackPressedSupport().
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    private FragmentAnimator fragmentAnimator;

    /** Adds the fragment to the container, animated and without a back stack entry. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, true);
    }

    /**
     * Adds the fragment to the container and hides the fragments shown there before, so a pop
     * shows them again. The transaction has run when this returns.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack,
                                 boolean allowAnimation) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = SupportHelper.begin(fm, allowAnimation ? getFragmentAnimator() : null);
        for (Fragment shown : fm.getFragments()) {
            if (shown.getId() == containerId && !shown.isHidden()) {
                ft.hide(shown);
            }
        }
        ft.add(containerId, (Fragment) toFragment, SupportHelper.tag(toFragment));
        if (addToBackStack) {
            ft.addToBackStack(SupportHelper.tag(toFragment));
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Adds all fragments to the container and shows only the one at showPosition. The transaction
     * has run when this returns.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            ft.add(containerId, fragment, SupportHelper.tag(toFragments[i]));
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide((Fragment) hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /** The fragment of this class that a load or replace added, or null. */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /** Puts the given fragment in place of whatever the top fragment's container holds. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        Fragment top = (Fragment) getTopFragment();
        if (top == null) {
            throw new IllegalStateException("No fragment loaded to replace");
        }
        SupportHelper.replace(getSupportFragmentManager(), top.getId(), toFragment, addToBackStack,
                getFragmentAnimator());
    }

    /** Pops the last back stack entry once pending transactions run. */
    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    /** The last added ISupportFragment, or null when none is loaded. */
    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    /**
     * Back pops a fragment while more than one back stack entry is left, so the root stays;
     * otherwise it finishes the activity.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        onBackPressedSupport();
    }

    /** The animations of the transactions that allow animation; by default none. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(0, 0);
    }

    FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }
}
