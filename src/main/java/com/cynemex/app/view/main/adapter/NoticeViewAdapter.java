/*
 * Pager adapter that makes one page per Notice, showing the title and the creation time as month
 * and day. instantiateItem builds a page and adds it to the container, destroyItem removes it, and
 * the page view itself serves as the key object. setData only replaces the list reference and does
 * not notify the pager.
 */
package com.cynemex.app.view.main.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.app.R;
import com.cynemex.app.model.entity.Notice;

import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

public class NoticeViewAdapter extends PagerAdapter {

    private List<Notice> data;

    public NoticeViewAdapter(List<Notice> data) {
        this.data = data;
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
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_home_notice_item,null);
        TextView titleTextView = layout.findViewById(R.id.notice_title);
        TextView ctimeTextView = layout.findViewById(R.id.notice_ctime);

        Notice notice = data.get(position);
        titleTextView.setText(notice.getTitle());
        // The MM/dd pattern gives a two-digit month, a slash and a two-digit day. The year and
        // time of day are dropped, and the default time zone is used.
        ctimeTextView.setText(DateFormatUtils.format(notice.getCtime(),"MM/dd"));

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((ConstraintLayout)object);
    }

    public List<Notice> getData() {
        return data;
    }

    public void setData(List<Notice> data) {
        this.data = data;
    }
}
