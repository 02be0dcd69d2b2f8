/*
 * Shows one coin transfer that arrives in the fragment arguments. newInstance stores the transfer
 * under KEY, then initEventAndData reads it back and fills the text views. A transfer without a
 * pay amount is drawn as a green deposit with an unsigned amount. A transfer with a pay amount is
 * drawn as a red withdrawal with a leading minus sign. Date, address, fee and transaction id are
 * filled the same way in both cases.
 */
package com.cynemex.app.view.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.entity.CoinTransfer;
import com.cynemex.app.utils.BigDecimalUtils;
import com.cynemex.app.view.mine.contract.AssetsContract;
import com.cynemex.app.view.mine.presenter.TransferDetailPresenter;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

public class TransferDetailFragment extends
        BaseFragment<TransferDetailPresenter>
        implements AssetsContract.TransferDetailView {

    /**
     * Argument key shared by newInstance and initData. Both must use the same key, or the read
     * finds nothing.
     */
    public static final String KEY = "detail";


    @BindView(R.id.textview_transfer_amount)
    TextView transferAmount;

    @BindView(R.id.textview_coin_name)
    TextView transferSymbol;

    @BindView(R.id.assets_coin_transfer_detail_type)
    TextView transferType;

    @BindView(R.id.assets_coin_transfer_detail_date)
    TextView tranferDate;

    @BindView(R.id.assets_coin_transfer_detail_txid)
    TextView transferTxid;

    @BindView(R.id.assets_coin_transfer_detail_fee)
    TextView transferFee;

    @BindView(R.id.assets_coin_transfer_detail_address)
    TextView transferAddress;

    @BindView(R.id.assets_coin_transfer_detail_status)
    TextView transferStatus;


    private CoinTransfer coinTransfer;

    public static TransferDetailFragment newInstance(CoinTransfer coinTransfer) {
        Bundle args = new Bundle();
        // The transfer travels as a Serializable argument and is read back by initData under the
        // same key.
        args.putSerializable(KEY, coinTransfer);
        TransferDetailFragment fragment = new TransferDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assets_transfer_detail;
    }


    @Override
    public String getTitle(Context context) {
        // Loads the title through the application-wide AppContext and ignores the context
        // parameter.
        return AppContext.getInstance().getString(R.string.assets_coin_transfer_detail_title_label);
    }

    @Override
    protected void initEventAndData() {
        // initData must run first because initView reads the coinTransfer field that initData
        // sets.
        initData();
        initView();
    }

    private void initData() {
        this.coinTransfer = (CoinTransfer)getArguments().getSerializable(KEY);
    }

    private void initView() {
        CoinTransfer ct = this.coinTransfer;
        transferSymbol.setText(ct.getSymbol());
        // A null pay amount is the only test for deposit versus withdrawal, and it picks both the
        // status table and the colours.
        if(ct.getPayAmount() == null) {
            // The status string is parsed as an integer and used as an index into the deposit
            // label table. For example, "1" with a three-entry table shows entry 1, while "3" or
            // higher leaves the status blank. A non-numeric status throws NumberFormatException.
            int statusIndex = Integer.parseInt(ct.getStatus());
            String status = "";
            if(statusIndex < AssetsContract.DEPOSIT_STATUS.length) {
                status = AppContext.getInstance().getString(AssetsContract.DEPOSIT_STATUS[statusIndex]);
            }
            transferStatus.setText(status);
            transferType.setText(AppContext.getInstance().getString(R.string.assets_coin_transfer_deposit_label));
            transferAmount.setText(BigDecimalUtils.toText(ct.getAmount()));
            transferAmount.setTextColor(ContextCompat.getColor(mContext, R.color.textGreen));
            transferSymbol.setTextColor(ContextCompat.getColor(mContext, R.color.textGreen));
        } else {
            // Same index lookup as the deposit branch, but into the withdrawal status table.
            int statusIndex = Integer.parseInt(ct.getStatus());
            String status = "";
            if(statusIndex < AssetsContract.WITHDRAW_STATUS.length) {
                status = AppContext.getInstance().getString(AssetsContract.WITHDRAW_STATUS[statusIndex]);
            }
            transferStatus.setText(status);
            transferType.setText(AppContext.getInstance().getString(R.string.assets_coin_transfer_withdraw_label));
            // The minus sign is added to the text only. For example, an amount rendered as 0.5 is
            // shown as -0.5.
            transferAmount.setText(String.format("-%s", BigDecimalUtils.toText(ct.getAmount())));
            transferAmount.setTextColor(ContextCompat.getColor(mContext, R.color.textRed));
            transferSymbol.setTextColor(ContextCompat.getColor(mContext, R.color.textRed));
        }

        // updatedAt is read as epoch milliseconds and formatted in the device's default time zone.
        // A non-numeric value throws NumberFormatException.
        String date = DateFormatUtils.format(new Date(Long.parseLong(ct.getUpdatedAt())), "yyyy/MM/dd HH:mm:ss");
        tranferDate.setText(date);
        transferAddress.setText(ct.getAddressTo());
        transferFee.setText(BigDecimalUtils.toText(ct.getFee()));
        transferTxid.setText(ct.getTxid());
    }

}
