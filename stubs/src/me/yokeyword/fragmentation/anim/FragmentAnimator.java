// Stand-in for Fragmentation 1.x: the enter and exit animations that a SupportActivity applies to
// the fragment transactions that allow animation.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {

    private final int enter;
    private final int exit;

    /**
     * @param enter anim resource for the fragment that comes in, 0 for none
     * @param exit  anim resource for the fragment that goes out (removed or hidden), 0 for none
     */
    public FragmentAnimator(int enter, int exit) {
        this.enter = enter;
        this.exit = exit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }
}
