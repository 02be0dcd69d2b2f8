/*
 * Connects a CEditView to its child views. The constructor looks up the edit box, clear button and
 * password toggle by id and stores them in the widget's fields. Clicks on the two buttons are
 * routed to onClickClearBtn and onClickShowPwdBtn. The clickable views are also kept here, so
 * unbind can remove their listeners and clear every field it set.
 */
package com.cynemex.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;

public class CEditView_ViewBinding implements Unbinder {
  private CEditView target;

  private View editClearBtnView;

  private View editShowPwdView;

  @UiThread
  public CEditView_ViewBinding(CEditView target) {
    // The widget is its own layout root, so it also serves as the view searched for children.
    this(target, target);
  }

  @UiThread
  public CEditView_ViewBinding(final CEditView target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_clear_btn, "field 'editBtn' and method 'onClickClearBtn'");
    target.editBtn = Utils.castView(view, R.id.edit_clear_btn, "field 'editBtn'", ImageView.class);
    editClearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClearBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_show_pwd, "field 'pwdShowBtn' and method 'onClickShowPwdBtn'");
    target.pwdShowBtn = Utils.castView(view, R.id.edit_show_pwd, "field 'pwdShowBtn'", ImageView.class);
    editShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowPwdBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CEditView target = this.target;
    // Nulling target on the first call makes any second call fail here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.editBtn = null;
    target.pwdShowBtn = null;

    editClearBtnView.setOnClickListener(null);
    editClearBtnView = null;
    editShowPwdView.setOnClickListener(null);
    editShowPwdView = null;
  }
}
