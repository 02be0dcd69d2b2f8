/*
 * RecyclerView adapter for one list of tickers. Each row shows the upper-cased pair, the close
 * price, the close multiplied by 6.8, the volume, the rose as a percentage and a coin icon. The
 * sign of the rose also sets the selected state of roseLayout in each row. A tap on a row goes
 * from VH.onClick to the optional OnItemClickListenter along with the position and the ticker at
 * that position. setData only swaps the list; RankListViewPagerAdapter calls notifyDataSetChanged
 * after calling it.
 */
package com.cynemex.app.view.main.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynemex.app.R;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.app.utils.BigDecimalUtils;
import com.cynemex.app.view.listener.OnItemClickListenter;

import java.math.BigDecimal;
import java.util.List;

public class SymbolTickerAdapter extends RecyclerView.Adapter<SymbolTickerAdapter.VH> {

    private List<Ticker> data;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnItemClickListenter<Ticker> onItemClickListenter;

    public SymbolTickerAdapter(List<Ticker> data) {
        this.data = data;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_symbol_ticker_item, viewGroup,false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        Ticker ticker = data.get(position);

        // The pair is upper-cased in the default locale, so a trade coin eth with base coin btc
        // shows as ETH/BTC.
        vh.symbolTextView.setText(String.format("%s/%s",ticker.getTradeCoin(),ticker.getBaseCoin()).toUpperCase());
        vh.lastPriceTextView.setText(BigDecimalUtils.toText(ticker.getClose()));
        // Close multiplied by 6.8 and rounded to 2 places; a close of 1.5 gives 10.2.
        vh.lastCnyPriceTextView.setText(BigDecimalUtils.round(BigDecimalUtils.multiply(ticker.getClose(),BigDecimal.valueOf(6.8)),2));
        vh.volumeTextView.setText(BigDecimalUtils.toText(ticker.getVol()));
        BigDecimal rose = ticker.getRose();
        String roseStr = String.format("%s%%", BigDecimalUtils.round(BigDecimalUtils.multiply(rose,BigDecimal.valueOf(100)), 2));
        // Only a strictly positive rose gets a leading plus and an unselected roseLayout. Zero and
        // negative values both take the selected state and are shown as formatted. For example,
        // 0.0123 shows as +1.23% and -0.0123 as -1.23%.
        if (rose.compareTo(BigDecimal.ZERO) > 0){
            vh.roseLayout.setSelected(false);
            roseStr = String.format("+%s", roseStr);
            vh.roseTextView.setText(roseStr);
        }else{
            vh.roseLayout.setSelected(true);
            vh.roseTextView.setText(roseStr);
        }

        // The icon URL depends only on the trade coin, so every pair with the same trade coin
        // shows the same icon.
        String url = String.format("%s/%s.png","https://api.exchange.example/res/img/coin/x60",ticker.getTradeCoin());
        Glide.with(vh.symbolTextView.getContext()).load(url).into(vh.coinIconImage);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<Ticker> getData() {
        return data;
    }

    public void setData(List<Ticker> data) {
        this.data = data;
    }


    public OnItemClickListenter<Ticker> getOnItemClickListenter() {
        return onItemClickListenter;
    }

    public void setOnItemClickListenter(OnItemClickListenter<Ticker> onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {


        final ImageView coinIconImage;
        final TextView symbolTextView;
        final TextView volumeTextView;
        final TextView lastPriceTextView;
        final TextView lastCnyPriceTextView;
        final TextView roseTextView;
        final ConstraintLayout roseLayout;

        VH(View itemView) {
            super(itemView);
            coinIconImage = itemView.findViewById(R.id.img_coin_icon);
            symbolTextView = itemView.findViewById(R.id.textview_symbol);
            volumeTextView = itemView.findViewById(R.id.textview_volume);
            lastPriceTextView = itemView.findViewById(R.id.textview_lastprice);
            lastCnyPriceTextView = itemView.findViewById(R.id.textview_lastcnyprice);
            roseTextView = itemView.findViewById(R.id.textview_rose);
            roseLayout = itemView.findViewById(R.id.layout_rose);
            // The click handler is registered once per holder. The position and the ticker are
            // looked up at tap time, so a recycled row reports the item it currently shows.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (onItemClickListenter != null){
                int pos = getLayoutPosition();
                // No position while the list is being laid out again: the tap is dropped.
                if (pos == RecyclerView.NO_POSITION) return;
                // The ticker comes from the list the adapter holds at tap time, taken at the row's
                // current layout position.
                Ticker tickerItem = data.get(pos);
                onItemClickListenter.onClick(v,pos,tickerItem);
            }
        }
    }
}
