/*
 * Links the eight detail text views of TransferDetailFragment to views in the inflated layout, and
 * clears them again in unbind. Unlike the person-center binding, there is no parent binding to
 * call and no click listener to detach. Construction must happen on the UI thread, after the
 * layout is inflated, and before initView writes to the fields.
 */
package com.cynemex.app.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.app.R;

public class TransferDetailFragment_ViewBinding implements Unbinder {
  private TransferDetailFragment target;

  @UiThread
  public TransferDetailFragment_ViewBinding(TransferDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent from the layout or the view is not a TextView. The
    // layout therefore has to contain all eight views.
    target.transferAmount = Utils.findRequiredViewAsType(source, R.id.textview_transfer_amount, "field 'transferAmount'", TextView.class);
    target.transferSymbol = Utils.findRequiredViewAsType(source, R.id.textview_coin_name, "field 'transferSymbol'", TextView.class);
    target.transferType = Utils.findRequiredViewAsType(source, R.id.assets_coin_transfer_detail_type, "field 'transferType'", TextView.class);
    target.tranferDate = Utils.findRequiredViewAsType(source, R.id.assets_coin_transfer_detail_date, "field 'tranferDate'", TextView.class);
    target.transferTxid = Utils.findRequiredViewAsType(source, R.id.assets_coin_transfer_detail_txid, "field 'transferTxid'", TextView.class);
    target.transferFee = Utils.findRequiredViewAsType(source, R.id.assets_coin_transfer_detail_fee, "field 'transferFee'", TextView.class);
    target.transferAddress = Utils.findRequiredViewAsType(source, R.id.assets_coin_transfer_detail_address, "field 'transferAddress'", TextView.class);
    target.transferStatus = Utils.findRequiredViewAsType(source, R.id.assets_coin_transfer_detail_status, "field 'transferStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferDetailFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are torn down. Touching
    // them after unbind throws NullPointerException.
    target.transferAmount = null;
    target.transferSymbol = null;
    target.transferType = null;
    target.tranferDate = null;
    target.transferTxid = null;
    target.transferFee = null;
    target.transferAddress = null;
    target.transferStatus = null;
  }
}
