/*
 * Declares the callbacks through which a presenter delivers the saved withdrawal addresses, or an
 * error message when loading them fails.
 */
package com.cynemex.app.view.mine.contract;

import com.cynemex.app.model.entity.WithDrawAddress;
import com.cynemex.common.base.BaseView;

import java.util.List;

public interface AddressChoiceContract {
    interface AdddressChoiceView extends BaseView{
        void onLoadWithdrawAddressSuccess(List<WithDrawAddress> addressList);

        void onLoadWithdrawAddressError(String msg);
    }
}
