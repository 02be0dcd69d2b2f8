/*
 * Builds the withdrawal form for one coin asset passed in the arguments. getCoinAssets reads the
 * asset on first use and caches it, and initView fills the balance, coin name, fee and
 * minimum-amount hint from it. An address comes back from AddressChoiceActivity through
 * onActivityResult, which stores it and shows its text. The withdraw-all button copies the balance
 * into the amount field. onClickConfirm checks the amount against the minimum and checks that the
 * address text is not blank, and on either failure it shows a toast and stops.
 */
package com.cynemex.app.view.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.entity.CoinAssets;
import com.cynemex.app.model.entity.WithDrawAddress;
import com.cynemex.app.utils.BigDecimalUtils;
import com.cynemex.app.utils.ToastUtils;
import com.cynemex.app.view.mine.activity.AddressChoiceActivity;
import com.cynemex.app.view.mine.contract.AssetsContract;
import com.cynemex.app.view.mine.presenter.WithdrawPresenter;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * 提币
 */
public class WithdrawFragment extends BaseFragment<WithdrawPresenter>
        implements AssetsContract.WithdrawView {

    /**
     * Argument key used by both newInstance and getCoinAssets.
     */
    public static final String KEY = "coinAssets";
    /**
     * Request code that onActivityResult checks to recognise the address picker's reply.
     */
    public static final int REQUEST_CODE_CHOICE_ADDRESS = 0;


    @BindView(R.id.coin_balance) TextView coinBalance;
    @BindView(R.id.textview_withdraw_symbol) TextView textviewWithdrawSymbol;
    @BindView(R.id.img_address_choice) ImageView imgAddressChoice;
    @BindView(R.id.img_address_scan) ImageView imgAddressScan;
    @BindView(R.id.coin_withdraw_amount) EditText coinWithdrawAmount;
    @BindView(R.id.textview_withdraw_symbol2) TextView textviewWithdrawSymbol2;
    @BindView(R.id.coin_withdraw_address) TextView coinWithdrawAddress;
    @BindView(R.id.coin_withdraw_fee) TextView coinWithdrawFee;

    /**
     * Set lazily by getCoinAssets. The click handlers read this field directly, so they rely on
     * initView having called getCoinAssets first.
     */
    private CoinAssets coinAssets;
    /**
     * Holds the last address returned by the picker and is set only in onActivityResult.
     */
    private WithDrawAddress withDrawAddress;


    public static WithdrawFragment newInstance(CoinAssets coinAssets) {
        Bundle args = new Bundle();
        args.putSerializable(KEY, coinAssets);
        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assets_withdraw;
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    private void initView() {
        CoinAssets ca = getCoinAssets();
        this.coinBalance.setText(BigDecimalUtils.toText(ca.getNormalBalance()));
        this.textviewWithdrawSymbol.setText(ca.getCoinName());
        this.textviewWithdrawSymbol2.setText(ca.getCoinName());
        this.coinWithdrawFee.setText(BigDecimalUtils.toText(ca.getFeeMax()));

        String minAmount = ca.getWithdrawMin();
        // The hint is the label text, a space, and the minimum. For example, a minimum of 0.01
        // gives the label followed by " 0.01".
        this.coinWithdrawAmount.setHint(String.format("%s %s",
                mContext.getString(R.string.assets_coin_transfer_withdraw_min_amount_label),
                minAmount));

    }


    @OnClick(R.id.img_address_choice)
    public void onClickChoiceAddress() {
        Intent intent = new Intent(mActivity, AddressChoiceActivity.class);
        // The picker receives the coin name under the extra key "coin".
        intent.putExtra("coin", coinAssets.getCoinName());
        startActivityForResult(intent, REQUEST_CODE_CHOICE_ADDRESS);
    }

    @OnClick(R.id.img_address_scan)
    public void onClickQRScan() {
    }

    @OnClick(R.id.textview_all)
    public void onClickWithdrawAll() {
        // Puts the whole normal balance into the amount field, formatted with the same toText
        // helper as the balance label.
        this.coinWithdrawAmount.setText(BigDecimalUtils.toText(coinAssets.getNormalBalance()));
    }

    @OnClick(R.id.btn_withdraw)
    public void onClickConfirm() {

        BigDecimal minWithdraw = BigDecimalUtils.valueOf(coinAssets.getWithdrawMin());
        // A blank amount field is replaced by "0" before conversion. With a minimum of 0.01 and an
        // empty field, the comparison below is positive, so the toast appears.
        BigDecimal amount = BigDecimalUtils.valueOf(StringUtils.defaultIfBlank(coinWithdrawAmount.getText().toString(), "0"))   ;
        // compareTo above zero means the minimum exceeds the amount. An amount exactly equal to
        // the minimum passes.
        if(minWithdraw.compareTo(amount) > 0) {
            ToastUtils.showShortToast(String.format("提现金额不能小于 %s %s", minWithdraw, coinAssets.getCoinName()));
            return ;
        }

        // Tests the displayed address text, not the withDrawAddress field.
        if(StringUtils.isBlank(coinWithdrawAddress.getText().toString())) {
            ToastUtils.showShortToast("请选择提现地址");
            return ;
        }

    }

    @Override
    public String getTitle(Context context) {
        CoinAssets ca = getCoinAssets();
        // When getCoinAssets returns null the coin-name slot is empty, so the title starts with a
        // space followed by the withdraw label.
        return String.format("%s %s", ca != null ? ca.getCoinName() : "",
                AppContext.getInstance().getString(R.string.assets_coin_transfer_withdraw_label));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the picker's success code must match, or the result is
        // ignored.
        if(requestCode == REQUEST_CODE_CHOICE_ADDRESS && resultCode == AddressChoiceActivity.RESULT_CODE_SUCCESS) {
            WithDrawAddress wa = (WithDrawAddress)data.getSerializableExtra("address_result");
            // A missing "address_result" extra keeps the previously chosen address and its text.
            if(wa != null) {
                this.withDrawAddress = wa;
                this.coinWithdrawAddress.setText(wa.getAddress());
            }
        }
    }

    private CoinAssets getCoinAssets() {
        // The arguments are read only once, and later calls return the cached object.
        if(this.coinAssets == null) {
            this.coinAssets = (CoinAssets)getArguments().getSerializable(KEY);
        }
        return this.coinAssets;
    }
}
