package com.cynemex.app.widget.bottombar;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tabs of equal width, in the order they are added. The tab at position 0 is selected at
 * start; a re-created bar selects the tab it had, as the fragment manager shows that tab's fragment.
 */
public class BottomBar extends LinearLayout {

    private static final String KEY_SUPER = "super";
    private static final String KEY_POSITION = "position";

    private List<BottomBarTab> tabs = new ArrayList<>();

    private int currentPosition = 0;

    private OnTabSelectedListener onTabSelectedListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Appends a tab and returns this bar, so calls can be chained.
     */
    public BottomBar addItem(BottomBarTab tab) {
        final int position = tabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickTab(position);
            }
        });
        tab.setSelected(position == currentPosition);
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    private void onClickTab(int position) {
        if (position == currentPosition) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(position);
            }
            return;
        }
        int prePosition = currentPosition;
        currentPosition = position;
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(position, prePosition);
            onTabSelectedListener.onTabUnselected(prePosition);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(KEY_SUPER, super.onSaveInstanceState());
        state.putInt(KEY_POSITION, currentPosition);
        return state;
    }

    /**
     * Selects the saved tab without calling the listener: the fragments' shown state is restored
     * on its own.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER));
        int position = bundle.getInt(KEY_POSITION);
        if (position < tabs.size()) {
            tabs.get(currentPosition).setSelected(false);
            tabs.get(position).setSelected(true);
            currentPosition = position;
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
