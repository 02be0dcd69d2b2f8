/*
 * RecyclerView adapter that shows a list of strings, one per row, in the label TextView of an
 * inflated item layout. The list must be set through setCountryCodeList before the adapter is
 * attached, because getItemCount and onBindViewHolder read it directly. The setter does not notify
 * observers, so replacing the list later needs a separate notify call.
 */
package com.cynemex.app.view.login.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.app.R;

import java.util.List;

public class CountryCodeSelectAdapter extends RecyclerView.Adapter<CountryCodeSelectAdapter.VH> {
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_listview_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.textView.setText(this.countryCodeList.get(position));
    }

    @Override
    public int getItemCount() {
        return this.countryCodeList.size();
    }


    private List<String> countryCodeList;

    public List<String> getCountryCodeList() {
        return countryCodeList;
    }

    public void setCountryCodeList(List<String> countryCodeList) {
        this.countryCodeList = countryCodeList;
    }

    /**
     * Pairs handling of a chosen item with turning that item into display text.
     */
    public interface SelecterConverter<T> {
        /**
         * 当前选中处理
         *
         * @param t 当前项
         */
        void onSelect(T t);

        /**
         * 类型转换
         *
         * @param t 对象
         * @return 显示内容文本
         */
        String fromT(T t);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final TextView textView;


        public VH(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a row only sets text.
            this.textView = itemView.findViewById(R.id.textview_country_code_label);
        }

    }
}
