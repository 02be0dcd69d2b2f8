/*
 * Binds AssetsActivity's title TextView and fragment FrameLayout from the layout, and routes
 * debounced btn_back clicks to onClickBack. unbind clears both fields and the click listener and
 * forgets the activity, and it may run only once.
 */
package com.cynemex.app.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;

public class AssetsActivity_ViewBinding implements Unbinder {
  private AssetsActivity target;

  private View view7f09003d;

  @UiThread
  public AssetsActivity_ViewBinding(AssetsActivity target) {
    // Looking views up in the decor view requires setContentView to have run first, otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsActivity_ViewBinding(final AssetsActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'titleView'", TextView.class);
    target.fmContainer = Utils.findRequiredViewAsType(source, R.id.fm_container, "field 'fmContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    // The back button is kept in a field so unbind can detach its listener, which otherwise keeps
    // a reference to the activity through target.
    view7f09003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.fmContainer = null;

    view7f09003d.setOnClickListener(null);
    view7f09003d = null;
  }
}
