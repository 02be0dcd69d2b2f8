/*
 * Binds the password screen on top of the header binding. It sets the three section layouts, six
 * edit fields and two SendViews, and attaches click listeners to both send buttons and the confirm
 * button. The super constructor binds the header first. unbind nulls the fields and detaches the
 * listeners before calling super.unbind to clear the header. The constructor throws if any view is
 * missing or has the wrong type, and a second unbind throws.
 */
package com.cynemex.app.view.mine.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;
import com.cynemex.app.widget.SendView;

public class ModifyPasswordFragment_ViewBinding extends HeadFragment_ViewBinding {
  /**
   * Kept apart from the superclass target to keep the concrete type; cleared independently.
   */
  private ModifyPasswordFragment target;

  /**
   * These three views are retained only so unbind can remove their listeners.
   */
  private View view2131296517;

  private View view2131296389;

  private View view2131296519;

  @UiThread
  public ModifyPasswordFragment_ViewBinding(final ModifyPasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The layouts are stored as plain View, so no type check is made for them.
    target.mobileAuthLayout = Utils.findRequiredView(source, R.id.layout_mobile_auth, "field 'mobileAuthLayout'");
    target.emailAuthLayout = Utils.findRequiredView(source, R.id.layout_email_auth, "field 'emailAuthLayout'");
    target.googleAuthLayout = Utils.findRequiredView(source, R.id.layout_google_auth, "field 'googleAuthLayout'");
    target.oldPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password_old, "field 'oldPasswordEdit'", EditText.class);
    target.newPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password_new, "field 'newPasswordEdit'", EditText.class);
    target.newConfirmPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password_new_confirm, "field 'newConfirmPasswordEdit'", EditText.class);
    target.mobileCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_mobile_valide_code, "field 'mobileCodeEdit'", EditText.class);
    target.emailCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_email_valide_code, "field 'emailCodeEdit'", EditText.class);
    target.googleCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_google_valide_code, "field 'googleCodeEdit'", EditText.class);
    // One lookup serves both the field and the click handler; castView throws if the view is not a
    // SendView.
    view = Utils.findRequiredView(source, R.id.mobile_auth_send, "field 'mobileSendView' and method 'onClickMobileSend'");
    target.mobileSendView = Utils.castView(view, R.id.mobile_auth_send, "field 'mobileSendView'", SendView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMobileSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_auth_send, "field 'emailSendView' and method 'onClickEmailSend'");
    target.emailSendView = Utils.castView(view, R.id.email_auth_send, "field 'emailSendView'", SendView.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmailSend();
      }
    });
    // The confirm button has no field, only a listener.
    view = Utils.findRequiredView(source, R.id.modify_password_confirm, "method 'onClickModifyPassword'");
    view2131296519 = view;
    // Each anonymous listener captures the final target, so it holds the fragment until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModifyPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileAuthLayout = null;
    target.emailAuthLayout = null;
    target.googleAuthLayout = null;
    target.oldPasswordEdit = null;
    target.newPasswordEdit = null;
    target.newConfirmPasswordEdit = null;
    target.mobileCodeEdit = null;
    target.emailCodeEdit = null;
    target.googleCodeEdit = null;
    target.mobileSendView = null;
    target.emailSendView = null;

    // Listeners are detached after the fields are nulled, which breaks the view-to-fragment
    // references held by the listeners.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;

    // Runs last so the header field is released after all fields of this class.
    super.unbind();
  }
}
