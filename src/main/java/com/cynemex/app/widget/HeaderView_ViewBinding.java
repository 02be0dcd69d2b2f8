/*
 * Connects a HeaderView to its children. The constructor finds the title and right text by id,
 * assigns them to the widget's fields, and routes clicks on the right text and the back button to
 * onClickRight and onClickBack. The back button is looked up only for its click, so the widget has
 * no field for it. unbind removes both listeners and clears both fields.
 */
package com.cynemex.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  private View rightTextViewClickView;

  private View backBtnView;

  @UiThread
  public HeaderView_ViewBinding(HeaderView target) {
    this(target, target);
  }

  @UiThread
  public HeaderView_ViewBinding(final HeaderView target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textview_right, "field 'rightTextView' and method 'onClickRight'");
    target.rightTextView = Utils.castView(view, R.id.textview_right, "field 'rightTextView'", TextView.class);
    rightTextViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderView target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException rather than a
    // second pass over nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.rightTextView = null;

    rightTextViewClickView.setOnClickListener(null);
    rightTextViewClickView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
