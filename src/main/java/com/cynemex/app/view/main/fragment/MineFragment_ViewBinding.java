/*
 * Binds MineFragment's header image, menu list and two name text views by id, and makes the header
 * image forward debounced clicks to the no-argument onClick. unbind throws if it has already run,
 * then nulls every field and detaches that listener.
 */
package com.cynemex.app.view.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;
import com.cynemex.app.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View headClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Only the header image gets a listener here; menu row clicks reach the fragment through the
    // adapter instead.
    view = Utils.findRequiredView(source, R.id.imageview_userhead, "field 'headView' and method 'onClick'");
    target.headView = Utils.castView(view, R.id.imageview_userhead, "field 'headView'", CircleImageView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_menu, "field 'recyclerView'", RecyclerView.class);
    target.textviewNickName = Utils.findRequiredViewAsType(source, R.id.textview_user_name, "field 'textviewNickName'", TextView.class);
    target.textviewAccount = Utils.findRequiredViewAsType(source, R.id.textview_user_account, "field 'textviewAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails fast with an IllegalStateException.
    this.target = null;

    target.headView = null;
    target.recyclerView = null;
    target.textviewNickName = null;
    target.textviewAccount = null;

    // The kept view reference lets the listener be removed even though the fragment's headView
    // field is already null.
    headClickView.setOnClickListener(null);
    headClickView = null;
  }
}
