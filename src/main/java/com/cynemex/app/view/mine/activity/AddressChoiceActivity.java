/*
 * Lets the user pick a withdrawal address for one coin and hands it back to the caller. The coin
 * comes from the COIN extra, and when it is non-blank the presenter loads that coin's addresses.
 * The success callback fills the RecyclerView's adapter. Tapping a row puts the chosen
 * WithDrawAddress under RESULT_KEY and finishes with RESULT_CODE_SUCCESS, while the back button
 * finishes without calling setResult.
 */
package com.cynemex.app.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseActivity;
import com.cynemex.app.model.entity.WithDrawAddress;
import com.cynemex.app.utils.ToastUtils;
import com.cynemex.app.view.listener.OnItemClickListenter;
import com.cynemex.app.view.mine.adapter.WithdrawAddressAdapter;
import com.cynemex.app.view.mine.contract.AddressChoiceContract;
import com.cynemex.app.view.mine.presenter.AddressChoicePresenter;
import com.cynemex.app.widget.RecycleViewDivider;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 选择提币地址，选中的地址通过 RESULT_KEY 返回
 */
public class AddressChoiceActivity extends BaseActivity<AddressChoicePresenter> implements AddressChoiceContract.AdddressChoiceView, OnItemClickListenter<WithDrawAddress> {

    public static final String COIN = "coin";
    public static final String RESULT_KEY = "address_result";

    @BindView(R.id.recyclerview_addresslist)
    RecyclerView recyclerView;
    private WithdrawAddressAdapter withdrawAddressAdapter;
    private String coin;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @Override
    protected void initEventAndData() {
        initData();
        initView();
    }

    private void initData() {
        coin = getIntent().getStringExtra(COIN);
        // A missing or blank coin skips the request, so the list stays empty and the user can only
        // go back.
        if (StringUtils.isNotBlank(coin)) {
            mPresenter.loadCoinAddress(coin);
        }
    }

    private void initView() {
        withdrawAddressAdapter = new WithdrawAddressAdapter();
        recyclerView.setAdapter(withdrawAddressAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext));

        withdrawAddressAdapter.setOnItemClickListenter(this);
    }

    @Override
    public void onLoadWithdrawAddressSuccess(List<WithDrawAddress> data) {
        // The loaded list is handed to the adapter, and notifyDataSetChanged redraws every row
        // because no per-item change is reported.
        withdrawAddressAdapter.setWithDrawAddresses(data);
        withdrawAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadWithdrawAddressError(String msg) {
        // A load failure only shows the message as a short toast and leaves the list as it was.
        ToastUtils.showShortToast(msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address_choice;
    }

    @Override
    public void onClick(View itemView, int position, WithDrawAddress address) {
        Intent intent = new Intent();
        // The caller can read the picked address back from RESULT_KEY, together with result code
        // 1.
        intent.putExtra(RESULT_KEY, address);
        setResult(RESULT_CODE_SUCCESS, intent);
        finish();
    }

    /**
     * Only RESULT_CODE_SUCCESS is set in this class, by onClick when a row is tapped.
     */
    public final static int RESULT_CODE_SUCCESS = 1;
    public final static int RESULT_CODE_CANCEL = -1;

}
