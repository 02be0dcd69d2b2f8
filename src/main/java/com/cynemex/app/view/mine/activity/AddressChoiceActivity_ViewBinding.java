/*
 * Connects AddressChoiceActivity's layout to its code. The constructor looks up the RecyclerView
 * into the recyclerView field and puts a debounced click listener on btn_back that calls
 * onClickBack. unbind undoes this exactly once by clearing the field and the listener and dropping
 * the activity reference.
 */
package com.cynemex.app.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;

public class AddressChoiceActivity_ViewBinding implements Unbinder {
  private AddressChoiceActivity target;

  private View view7f09003d;

  @UiThread
  public AddressChoiceActivity_ViewBinding(AddressChoiceActivity target) {
    // Binding against the window's decor view means the layout must already be set, or
    // findRequiredView throws for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressChoiceActivity_ViewBinding(final AddressChoiceActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_addresslist, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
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
    AddressChoiceActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f09003d.setOnClickListener(null);
    view7f09003d = null;
  }
}
