/*
 * RecyclerView adapter that shows one ticker per cell, with each cell a third of the screen width
 * wide so that three fit across. onBindViewHolder writes the close price, the close multiplied by
 * 6.8, the rose as a percentage and the trade/base pair, then loads a coin icon chosen by the
 * trade coin name. setTickers only swaps the list reference, so the caller must trigger the
 * refresh.
 */
package com.cynemex.app.view.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.cynemex.app.R;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.app.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.compress.utils.Lists;

public class HotSymbolReclerViewAdapter extends RecyclerView.Adapter<HotSymbolReclerViewAdapter.VH >{

    private List<Ticker> tickers = Lists.newArrayList();

    /**
     * The screen width is read once, when the adapter is constructed. Later size changes are not
     * picked up.
     */
    int screenWidth =  ScreenUtils.getScreenWidth();

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_hotsymbol_item, null);
        // The view is inflated without a parent, so the layout's own root parameters are lost and
        // this square size replaces them. For example, a screen 1080 pixels wide gives cells of
        // 360 by 360.
        view.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 3, screenWidth / 3));
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int position) {

        Ticker ticker = tickers.get(position);

        String url = String.format("%s/%s.png","https://api.exchange.example/res/img/coin/x60",ticker.getTradeCoin());

        vh.lastPriceTextView.setText(BigDecimalUtils.round(ticker.getClose(),8));
        // The close is multiplied by 6.8 and rounded to 8 places; a close of 2 gives 13.6.
        vh.cnyPriceTextView.setText(BigDecimalUtils.round(BigDecimalUtils.multiply(ticker.getClose(), BigDecimal.valueOf(6.8)),8));
        // Rose is a fraction that is multiplied by 100 and rounded to 2 places, so 0.0123 shows as
        // 1.23%.
        vh.roseTextView.setText(String.format("%s%%",BigDecimalUtils.round(BigDecimalUtils.multiply(ticker.getRose(),BigDecimal.valueOf(100)), 2)));
        vh.symbolTextView.setText(String.format("%s/%s",ticker.getTradeCoin(),ticker.getBaseCoin()));

        Glide.with(vh.coinIcon.getContext()).load(url).into(vh.coinIcon);

        // Each bind resets only the width to a third of the screen. The height set in
        // onCreateViewHolder is kept.
        ViewGroup.LayoutParams layoutParams = vh.itemView.getLayoutParams();
        layoutParams.width = screenWidth / 3;
        vh.itemView.setLayoutParams(layoutParams);
    }

    public List<Ticker> getTickers() {
        return tickers;
    }

    public void setTickers(List<Ticker> tickers) {
        this.tickers = tickers;
    }

    @Override
    public int getItemCount() {
        return tickers.size();
    }

    public final class VH extends RecyclerView.ViewHolder {

        ImageView coinIcon;
        TextView lastPriceTextView;
        TextView cnyPriceTextView;
        TextView roseTextView;
        TextView symbolTextView;

        public VH(@NonNull View itemView) {
            super(itemView);
            coinIcon = itemView.findViewById(R.id.img_icon_coin);
            lastPriceTextView = itemView.findViewById(R.id.textview_lastprice);
            cnyPriceTextView = itemView.findViewById(R.id.textview_cnyprice);
            roseTextView = itemView.findViewById(R.id.textview_rose);
            symbolTextView = itemView.findViewById(R.id.textview_symbol);
        }
    }
}
