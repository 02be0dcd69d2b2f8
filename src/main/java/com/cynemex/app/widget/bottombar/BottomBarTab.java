/*
 * Builds one tab as a vertical, centred column holding a 22dp icon above an 11sp title with a 2dp
 * gap, and keeps its look tied to the view's selected flag: each setSelected call swaps the icon
 * between the two drawable resources given at construction and switches the title between the
 * light and the dark text colour. BottomBar drives that state when tabs are added and clicked.
 */
package com.cynemex.app.widget.bottombar;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynemex.app.R;

/**
 * One tab of the BottomBar: an icon over a title. The icon and the title colour follow the
 * selected state.
 */
public class BottomBarTab extends LinearLayout {

    private ImageView iconView;
    private TextView titleView;

    private int unselectIcon;
    private int selectIcon;

    public BottomBarTab(Context context, @DrawableRes int unselectIcon, @DrawableRes int selectIcon, String title) {
        super(context);
        this.unselectIcon = unselectIcon;
        this.selectIcon = selectIcon;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // applyDimension turns 22dp into pixels for the screen's density; at xhdpi (2x) that is
        // 44px, used for both width and height so the icon box is square.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        addView(titleView, titleParams);

        // Gives the tab its unselected icon and colour at once, so it is never drawn without an
        // icon; BottomBar.addItem then sets the real state.
        setSelected(false);
    }

    /**
     * Relies on iconView and titleView already existing, since it dereferences both; the
     * constructor creates them before its own call here.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        iconView.setImageResource(selected ? selectIcon : unselectIcon);
        titleView.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.textWihte : R.color.textDark));
    }
}
