/*
 * Connects a withdraw fragment's layout to its fields and click handlers through ButterKnife. The
 * constructor finds each required view in the given source view and stores it on the target. On
 * the four clickable views it attaches debounced listeners that call the target's handler methods.
 * The binding keeps its own references to those four views so that unbind can detach their
 * listeners later. unbind may run only once: it nulls the target's view fields and removes the
 * listeners, and a second call throws.
 */
package com.cynemex.app.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;

public class WithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that null as its already-cleared check.
   */
  private WithdrawFragment target;

  /**
   * These four references exist only so unbind can remove the click listeners it added.
   */
  private View imgAddressChoiceView;
  private View imgAddressScanView;
  private View textviewAllView;
  private View btnWithdrawView;

  @UiThread
  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted string names the field in that error.
    target.coinBalance = Utils.findRequiredViewAsType(source, R.id.coin_balance, "field 'coinBalance'", TextView.class);
    target.coinWithdrawAddress = Utils.findRequiredViewAsType(source, R.id.coin_withdraw_address, "field 'coinWithdrawAddress'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.img_address_choice, "field 'imgAddressChoice' and method 'onClickChoiceAddress'");
    target.imgAddressChoice = Utils.castView(view, R.id.img_address_choice, "field 'imgAddressChoice'", ImageView.class);
    imgAddressChoiceView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a fast
    // double tap calls onClickChoiceAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChoiceAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_address_scan, "field 'imgAddressScan' and method 'onClickQRScan'");
    target.imgAddressScan = Utils.castView(view, R.id.img_address_scan, "field 'imgAddressScan'", ImageView.class);
    imgAddressScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQRScan();
      }
    });
    target.coinWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.coin_withdraw_amount, "field 'coinWithdrawAmount'", EditText.class);
    target.textviewWithdrawSymbol = Utils.findRequiredViewAsType(source, R.id.textview_withdraw_symbol, "field 'textviewWithdrawSymbol'", TextView.class);
    target.coinWithdrawFee = Utils.findRequiredViewAsType(source, R.id.coin_withdraw_fee, "field 'coinWithdrawFee'", TextView.class);
    target.textviewWithdrawSymbol2 = Utils.findRequiredViewAsType(source, R.id.textview_withdraw_symbol2, "field 'textviewWithdrawSymbol2'", TextView.class);
    // The "all" text view and the withdraw button are not stored on the target; only this binding
    // holds them, for their listeners.
    view = Utils.findRequiredView(source, R.id.textview_all, "method 'onClickWithdrawAll'");
    textviewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithdrawAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onClickConfirm'");
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawFragment target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinBalance = null;
    target.coinWithdrawAddress = null;
    target.imgAddressChoice = null;
    target.imgAddressScan = null;
    target.coinWithdrawAmount = null;
    target.textviewWithdrawSymbol = null;
    target.coinWithdrawFee = null;
    target.textviewWithdrawSymbol2 = null;

    // Removing each listener stops the views from calling into the fragment after unbinding.
    imgAddressChoiceView.setOnClickListener(null);
    imgAddressChoiceView = null;
    imgAddressScanView.setOnClickListener(null);
    imgAddressScanView = null;
    textviewAllView.setOnClickListener(null);
    textviewAllView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
