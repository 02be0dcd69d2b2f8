// Stand-in for Fragmentation 1.x: looks up fragments in a support FragmentManager and runs the
// transactions shared by SupportActivity and SupportFragment.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportHelper {

    private SupportHelper() {
    }

    /**
     * The ISupportFragment added to the same FragmentManager just before the given one, or null
     * when it is the first.
     */
    public static ISupportFragment getPreFragment(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.indexOf(fragment) - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    /** The last added ISupportFragment of the manager, or null when it holds none. */
    static ISupportFragment getTopFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    /** Fragments are tagged with their class name, which findFragment looks up. */
    static String tag(ISupportFragment fragment) {
        return fragment.getClass().getName();
    }

    static FragmentTransaction begin(FragmentManager fm, FragmentAnimator animator) {
        FragmentTransaction ft = fm.beginTransaction();
        if (animator != null) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit());
        }
        return ft;
    }

    /** Replaces whatever the container holds with the given fragment. */
    static void replace(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack,
                        FragmentAnimator animator) {
        FragmentTransaction ft = begin(fm, animator);
        ft.replace(containerId, (Fragment) to, tag(to));
        if (addToBackStack) {
            ft.addToBackStack(tag(to));
        }
        ft.commitAllowingStateLoss();
    }
}
