// Stand-in for Fragmentation 1.x: the fragment type that SupportActivity and SupportFragment load,
// show, hide and replace. The app uses it as a type only.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
