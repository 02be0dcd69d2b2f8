/*
 * Declares the exchange screen's view, adding nothing to BaseView.
 */
package com.cynemex.app.view.exchange.contract;

import com.cynemex.common.base.BaseView;

/**
 * 交易所
 */
public interface ExchangeContract {
    interface ExchangeView extends BaseView {
    }
}
