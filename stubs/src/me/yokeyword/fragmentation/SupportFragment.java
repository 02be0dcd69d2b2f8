// Stand-in for Fragmentation 1.x: a support Fragment that can pop its manager's back stack and
// replace itself, animated as its SupportActivity asks.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {

    /** Pops the last back stack entry of the manager that holds this fragment. */
    public void pop() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack();
        }
    }

    /** Puts the given fragment in this fragment's container in place of this one. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        FragmentAnimator animator = getActivity() instanceof SupportActivity
                ? ((SupportActivity) getActivity()).getFragmentAnimator() : null;
        SupportHelper.replace(getFragmentManager(), getId(), toFragment, addToBackStack, animator);
    }
}
