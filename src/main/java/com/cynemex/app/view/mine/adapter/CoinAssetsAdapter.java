/*
 * Shows one row per coin balance in a RecyclerView list. Each row is inflated from a single
 * layout, filled from the CoinAssets at the same index, and reports taps to an optional listener.
 * The list is held by reference, so the setter and getter share it with the caller. The adapter
 * never calls notify methods itself, so whoever replaces or edits the list must notify it for rows
 * to refresh. The conversion label is rebuilt on every bind from the app-wide current currency, so
 * a currency change shows once rows are rebound.
 */
package com.cynemex.app.view.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynemex.app.R;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.entity.CoinAssets;
import com.cynemex.app.utils.BigDecimalUtils;
import com.cynemex.app.utils.CAppUtils;
import com.cynemex.app.view.listener.OnItemClickListenter;

import java.util.List;

import org.apache.commons.compress.utils.Lists;

public class CoinAssetsAdapter extends RecyclerView.Adapter<CoinAssetsAdapter.VH> {
    /**
     * Starts empty so getItemCount returns 0 before any data is set; replacing it with null
     * through the setter would make getItemCount throw.
     */
    private List<CoinAssets> coinAssets = Lists.newArrayList();

    private OnItemClickListenter<CoinAssets> onItemClickListener;

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_assets_list_item, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Context context = holder.coinIcon.getContext();
        // The position indexes the list directly, because every row is a coin item with no header
        // offset.
        CoinAssets coinAsset = coinAssets.get(position);
        holder.coinName.setText(coinAsset.getCoinName());
        holder.coinNormal.setText(BigDecimalUtils.toText(coinAsset.getNormalBalance()));
        holder.coinLock.setText(BigDecimalUtils.toText(coinAsset.getLockBalance()));
        holder.coinConversion.setText(coinAsset.getTotalBalance());
        String currentCurrency = AppContext.getInstance().getCurrentCurrency();
        // Joins the localized label and the currency code as "label(code)"; with a currency code
        // such as USD the text reads label(USD).
        String labelWithCurrency = String.format("%s(%s)",
                context.getResources().getString(R.string.assets_coin_conversion_label),
                currentCurrency);
        holder.coinConversionLabel.setText(labelWithCurrency);
        // The icon URL is built from the coin name alone, so assets with the same coin name share
        // one icon.
        Glide.with(context).load(CAppUtils.getCoinIconUrl(coinAsset.getCoinName())).into(holder.coinIcon);
    }

    @Override
    public int getItemCount() {
        return coinAssets.size();
    }

    public List<CoinAssets> getCoinAssets() {
        return coinAssets;
    }

    public void setCoinAssets(List<CoinAssets> coinAssets) {
        this.coinAssets = coinAssets;
    }

    public OnItemClickListenter<CoinAssets> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListenter<CoinAssets> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView coinIcon;
        TextView coinNormal;
        TextView coinLock;
        TextView coinConversion;
        TextView coinConversionLabel;
        TextView coinName;

        public VH(@NonNull View itemView) {
            super(itemView);
            coinIcon = itemView.findViewById(R.id.coin_icon);
            coinNormal = itemView.findViewById(R.id.textview_coin_normal);
            coinLock = itemView.findViewById(R.id.textview_coin_lock);
            coinConversion = itemView.findViewById(R.id.textview_coin_conversion);
            coinConversionLabel = itemView.findViewById(R.id.assets_coin_conversion_label);
            coinName = itemView.findViewById(R.id.textview_coin_name);
            // The holder itself is the click handler, so no new listener object is made on each
            // bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The layout position is also the list index here, since rows have no offset.
                int position = getLayoutPosition();
                onItemClickListener.onClick(v, position, coinAssets.get(position));
            }
        }
    }
}
