/*
 * Pager adapter with two fixed pages, "rose" and "exchange", each of which is a RecyclerView that
 * lists tickers through a SymbolTickerAdapter. Three maps keyed by rank name hold the shared
 * state. rankMap holds the ticker lists, rankAdapterMap keeps one adapter per rank across page
 * rebuilds, and recyclerViewMap records the most recently built view for each rank. setRankMap
 * pushes new lists into adapters that already exist and refreshes them. A rank whose page has not
 * been built yet takes its list from rankMap when initView first runs for it.
 */
package com.cynemex.app.view.main.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.cynemex.app.R;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.app.widget.RecycleViewDivider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.compress.utils.Lists;

public class RankListViewPagerAdapter extends PagerAdapter {

    private List<String> data;
    private Map<String,List<Ticker>> rankMap;

    private Map<String,SymbolTickerAdapter> rankAdapterMap;

    private Map<String,RecyclerView> recyclerViewMap;

    public RankListViewPagerAdapter() {
        // Position 0 is the rose page and position 1 is the exchange page. This list also sets the
        // page count.
        this.data = Arrays.asList("rose","exchange");
        this.rankMap = new HashMap<>();
        this.rankAdapterMap = new HashMap<>();
        this.recyclerViewMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_symbol_ticker_listview,null);
        initView(recyclerView,position);

        container.addView(recyclerView);
        return recyclerView;
    }


    private void initView(RecyclerView recyclerView, int position) {
        String rankName = data.get(position);

        List<Ticker> symbolTickerList = rankMap.get(rankName);
        // A rank with no list yet gets an empty list, which is also stored in rankMap, so the
        // adapter is never given null.
        if (symbolTickerList == null){
            symbolTickerList = Lists.newArrayList();
            rankMap.put(rankName,symbolTickerList);
        }

        // The adapter for a rank is reused whenever the pager rebuilds that page. It is handed the
        // current list from rankMap in case setRankMap has replaced the list since.
        SymbolTickerAdapter adapter = rankAdapterMap.get(rankName);
        if (adapter == null){
            adapter = new SymbolTickerAdapter(symbolTickerList);
            rankAdapterMap.put(rankName,adapter);
        }else{
            adapter.setData(symbolTickerList);
        }

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new RecycleViewDivider(recyclerView.getContext(), LinearLayoutManager.VERTICAL,
                SizeUtils.dp2px(1),R.color.bgDarkBlack));
        recyclerView.setNestedScrollingEnabled(false);
        // Overwrites any earlier view for this rank, so the map holds only the view from the
        // latest call to instantiateItem.
        recyclerViewMap.put(rankName,recyclerView);

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RecyclerView) object);
    }

    public Map<String, List<Ticker>> getRankMap() {
        return rankMap;
    }

    /**
     * The caller's map becomes rankMap itself, not a copy. A rank missing from it gets an empty
     * list put into that same map on its next initView. Keys other than the two rank names are
     * stored but never shown.
     */
    public void setRankMap(Map<String, List<Ticker>> rankMap) {
        this.rankMap = rankMap;
        for (Map.Entry<String, List<Ticker>> entry : rankMap.entrySet()) {
            String rankName = entry.getKey();
            SymbolTickerAdapter adapter = rankAdapterMap.get(rankName);
            if (adapter != null){
                adapter.setData(entry.getValue());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
