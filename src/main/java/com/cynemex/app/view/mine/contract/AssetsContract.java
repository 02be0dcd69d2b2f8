/*
 * Defines the contracts for the asset section. A host AssetsView sets the title and switches
 * between child screens. The child views (home, transfer list, transfer detail, deposit, withdraw)
 * also implement IAssetsChildView, so the host can ask each one for its title. Child fragments
 * cast their activity to AssetsView to navigate.
 */
package com.cynemex.app.view.mine.contract;

import android.content.Context;

import com.cynemex.app.R;
import com.cynemex.app.model.entity.AllBalance;
import com.cynemex.app.model.entity.CoinAssets;
import com.cynemex.app.model.entity.CoinTransfer;
import com.cynemex.app.model.entity.DepositAddressWapper;
import com.cynemex.common.base.BaseView;

import java.util.List;

/**
 * Each status array is looked up by a status index: 0 to 2 for deposits and 0 to 6 for
 * withdrawals. An index outside that range throws ArrayIndexOutOfBoundsException.
 */
public interface AssetsContract {
    /**
     * 充币状态
     */
    int[] DEPOSIT_STATUS = {
            R.string.assets_coin_deposit_status_0,
            R.string.assets_coin_deposit_status_1,
            R.string.assets_coin_deposit_status_2
    };
    /**
     * 提币状态
     */

    int[] WITHDRAW_STATUS = {
            R.string.assets_coin_withdraw_status_0,
            R.string.assets_coin_withdraw_status_1,
            R.string.assets_coin_withdraw_status_2,
            R.string.assets_coin_withdraw_status_3,
            R.string.assets_coin_withdraw_status_4,
            R.string.assets_coin_withdraw_status_5,
            R.string.assets_coin_withdraw_status_6
    };
    /**
     * 子界面都要使用
     */
    interface IAssetsChildView{
        /**
         * 获取title
         */
        String getTitle(Context context);
    }
    /**
     * Child fragments cast mActivity to this type, so any activity hosting them must implement it
     * or the cast fails with ClassCastException.
     */
    interface AssetsView extends BaseView{
        void setTitle(String title);
        void jumpCoinAssets(CoinAssets coinAssets);
        void jumpDeposit(CoinAssets coinAssets);
        void jumpWithdraw(CoinAssets coinAssets);
        void jumpTransferDetail(CoinTransfer coinTransfer);
    }
    interface AssetsHomeView extends BaseView, IAssetsChildView{
        void onLoadAssetsSuccess(AllBalance allBalance);
    }

    /**
     * onRefreshTransfer is meant to replace the shown list, and onLoadMoreTransfer to append the
     * next page to it.
     */
    interface CoinTransferView extends BaseView, IAssetsChildView{
        void onRefreshTransfer(List<CoinTransfer> coinTransfers);
        void onLoadMoreTransfer(List<CoinTransfer> coinTransfers);
    }
    interface TransferDetailView extends BaseView, IAssetsChildView{

    }

    interface DepositView extends BaseView, IAssetsChildView{
        void onLoadAddressSuccess(DepositAddressWapper addressWapper);

        void onLoadAddressError(String msg);
    }

    interface WithdrawView extends BaseView,IAssetsChildView{
    }

}
