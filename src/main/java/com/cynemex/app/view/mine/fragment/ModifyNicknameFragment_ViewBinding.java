/*
 * Binds the nickname edit field on top of the header binding. The super constructor binds the
 * header first. unbind clears the nickname field before handing off to the superclass, which
 * clears the header.
 */
package com.cynemex.app.view.mine.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.cynemex.app.R;
import com.cynemex.app.widget.CEditView;

public class ModifyNicknameFragment_ViewBinding extends HeadFragment_ViewBinding {
  /**
   * Separate from the superclass target so it keeps the concrete type; each class clears its own
   * copy on unbind.
   */
  private ModifyNicknameFragment target;

  @UiThread
  public ModifyNicknameFragment_ViewBinding(ModifyNicknameFragment target, View source) {
    super(target, source);

    this.target = target;

    target.nicknameEditText = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nicknameEditText'", CEditView.class);
  }

  @Override
  public void unbind() {
    ModifyNicknameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameEditText = null;

    // Called last, so the header field is released after this class's field; calling unbind again
    // throws in this class first.
    super.unbind();
  }
}
