package com.cynemex.common.base;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Root of the app's fragments: a Fragmentation SupportFragment, so it can be loaded, shown and
 * hidden by the Fragmentation activities.
 */
public abstract class RootFragment extends SupportFragment {
}
