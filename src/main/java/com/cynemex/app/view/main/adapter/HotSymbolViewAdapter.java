/*
 * Pager adapter that shows tickers three to a page. convert splits the incoming list, in order,
 * into ThreeItem groups with one group per page. instantiateItem fills the three slots of a
 * freshly inflated page from that page's group and hides any slot beyond the group's size. Each
 * filled slot shows the close price, the close multiplied by 6.8, the rose as a percentage, the
 * pair and a coin icon. Because getItemPosition returns POSITION_NONE, the pager rebuilds every
 * page on notifyDataSetChanged, which is what makes the groups set by setData appear on screen.
 */
package com.cynemex.app.view.main.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynemex.app.R;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.app.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.compress.utils.Lists;

public class HotSymbolViewAdapter extends PagerAdapter {

    /**
     * Holds the items for one page. The limit of three comes from convert, not from this class.
     */
    public static class ThreeItem<T> {

        private List<T> items = Lists.newArrayList();

        void append(T item){
            items.add(item);
        }

        public List<T> getItems() {
            return items;
        }
    }

    /**
     * One entry per page. The field is public and is replaced as a whole by setData and by the
     * list constructor.
     */
    public List<ThreeItem<Ticker>> data = new ArrayList<>();

    public HotSymbolViewAdapter() {
    }

    public HotSymbolViewAdapter(List<Ticker> tickers) {
        this.data = convert(tickers);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_hotsymbol_viewitem,null);

        // The three slot ids, in the order that matches indices 0 to 2 of a group.
        int[] hotSymbolLayoutIds = {
            R.id.hotsymbol_1,R.id.hotsymbol_2,R.id.hotsymbol_3
        };

        List<ConstraintLayout> hotSymbolLayouts = Lists.newArrayList();

        List<Ticker> tickers = data.get(position).getItems();

        for (int i=0;i<hotSymbolLayoutIds.length;i++){
            ConstraintLayout hotSymbolLayout = layout.findViewById(hotSymbolLayoutIds[i]);
            hotSymbolLayouts.add(hotSymbolLayout);
            // Only the last group can hold fewer than three tickers; its unused slots are set to
            // GONE. For example, 7 tickers give groups of 3, 3 and 1, so the third page hides two
            // slots. Every page is inflated fresh, so hidden slots never need to be made visible
            // again.
            if (i < tickers.size()){
                initView(hotSymbolLayout,tickers.get(i));
            }else {
                hotSymbolLayout.setVisibility(View.GONE);
            }
        }


        container.addView(layout);
        return layout;
    }

    private void initView(ConstraintLayout layout,Ticker ticker) {
        ImageView coinIcon = layout.findViewById(R.id.img_icon_coin);
        TextView lastPriceTextView = layout.findViewById(R.id.textview_lastprice);
        TextView cnyPriceTextView = layout.findViewById(R.id.textview_cnyprice);
        TextView roseTextView = layout.findViewById(R.id.textview_rose);
        TextView symbolTextView = layout.findViewById(R.id.textview_symbol);

        String url = String.format("%s/%s.png","https://api.exchange.example/res/img/coin/x60",ticker.getTradeCoin());

        lastPriceTextView.setText(BigDecimalUtils.round(ticker.getClose(),8));
        cnyPriceTextView.setText(BigDecimalUtils.round(BigDecimalUtils.multiply(ticker.getClose(), BigDecimal.valueOf(6.8)),8));
        roseTextView.setText(String.format("%s%%",BigDecimalUtils.round(BigDecimalUtils.multiply(ticker.getRose(),BigDecimal.valueOf(100)), 2)));
        symbolTextView.setText(String.format("%s/%s",ticker.getTradeCoin(),ticker.getBaseCoin()));

        Glide.with(layout.getContext()).load(url).into(coinIcon);
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so shown pages take the new tickers.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((ConstraintLayout)object);
    }

    public void setData(List<Ticker> tickers) {
        this.data = convert(tickers);
    }

    // Groups the tickers into pages of three
    private List<ThreeItem<Ticker>> convert(List<Ticker> list){
        int n = list.size();
        List<ThreeItem<Ticker>> ret = Lists.newArrayList();
        ThreeItem<Ticker> trio = new ThreeItem<>();
        for(int i =0; i < n; i++){
            Ticker ticker = list.get(i);
            // A new group starts at indices 0, 3, 6 and so on. As a result, the trio created
            // before the loop is replaced before it is used and is never added. An empty list
            // gives no pages.
            if( i % 3 == 0){
                trio = new ThreeItem<>();
                ret.add(trio);
            }
            trio.append(ticker);
        }
        return ret;
    }
}
