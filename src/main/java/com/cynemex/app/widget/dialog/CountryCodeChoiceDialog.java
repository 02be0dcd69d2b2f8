/*
 * Shows country codes in a vertical RecyclerView inside a dialog without a title bar. setData
 * keeps the CountryCode list and gives the adapter a matching list of labels made by fromT, so
 * adapter position i and data index i always describe the same entry. A tap reads the row's
 * current adapter position, looks the entry up in data, and onSelect passes its index and the
 * entry to the listener, then dismisses the dialog.
 */
package com.cynemex.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.cynemex.app.R;
import com.cynemex.app.model.entity.CountryCode;
import com.cynemex.app.view.login.adapter.CountryCodeSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家码对话框
 * The list is filled by setData, which may come after show(); a tap reports the item to the
 * listener and closes the dialog.
 */
public class CountryCodeChoiceDialog extends Dialog implements CountryCodeSelectAdapter.SelecterConverter<CountryCode> {

    private CountryCodeSelectAdapter adapter;
    private List<CountryCode> data = new ArrayList<>();
    private SelectListener<CountryCode> selectListener;

    public CountryCodeChoiceDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_country_code_choice, null);
        setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_country_code);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The click is attached on each bind and reads the position at click time instead of
        // capturing the bind's position, so it stays correct after the list has changed.
        adapter = new CountryCodeSelectAdapter() {
            @Override
            public void onBindViewHolder(final VH holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        // NO_POSITION comes while a row is being removed or its data has changed
                        // and layout has not run yet; such a tap is ignored, not sent to a wrong
                        // entry.
                        if (pos == RecyclerView.NO_POSITION) return;
                        onSelect(data.get(pos));
                    }
                });
            }
        };
        // The adapter has no empty default, so it starts with an empty list.
        adapter.setCountryCodeList(new ArrayList<String>());
        recyclerView.setAdapter(adapter);
    }

    public void setSelectListener(SelectListener<CountryCode> selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 刷新列表,对话框显示中也可调用
     */
    public void setData(List<CountryCode> countryCodes) {
        // A null list becomes an empty one, so the loop and a later indexOf never meet null; any
        // other list is kept as given.
        this.data = countryCodes == null ? new ArrayList<CountryCode>() : countryCodes;
        List<String> labels = new ArrayList<>();
        for (CountryCode countryCode : data) {
            labels.add(fromT(countryCode));
        }
        // Labels are built in data order, which keeps the positions of the adapter and of data in
        // step.
        adapter.setCountryCodeList(labels);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSelect(CountryCode countryCode) {
        if (selectListener != null) {
            // indexOf matches by equals and returns the first match, so among equal entries the
            // first one's index is reported.
            selectListener.onItemSelected(data.indexOf(countryCode), countryCode);
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    @Override
    public String fromT(CountryCode countryCode) {
        // For code "86" and name "China" this gives "+ 86  China", with two spaces before the
        // name.
        return String.format("+ %s  %s", countryCode.getCode(), countryCode.getName());
    }

    /**
     * 选中回调
     */
    public interface SelectListener<T> {
        void onItemSelected(int position, T item);
    }
}
