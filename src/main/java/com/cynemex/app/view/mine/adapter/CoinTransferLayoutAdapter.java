/*
 * Lays out one coin's detail screen as a single RecyclerView list with three kinds of rows: a
 * balance header at position 0, a fixed title label at position 1, and one row per deposit or
 * withdrawal record from position 2 on. getItemViewType maps positions to these kinds,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches by holder
 * class, subtracting the two leading rows to index coinTransferList. The header reads the single
 * CoinAssets held by the adapter, while transfer rows read the shared list, which the setter
 * replaces and the add method appends to. Neither of them notifies the adapter.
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
import com.cynemex.app.model.entity.CoinTransfer;
import com.cynemex.app.utils.BigDecimalUtils;
import com.cynemex.app.utils.CAppUtils;
import com.cynemex.app.view.listener.OnItemClickListenter;
import com.cynemex.app.view.mine.contract.AssetsContract;

import java.util.Date;
import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.time.DateFormatUtils;

public class CoinTransferLayoutAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null before the header is bound, since initHeader dereferences it without a
     * check.
     */
    private CoinAssets coinAssets;

    private List<CoinTransfer> coinTransferList = Lists.newArrayList();

    private OnItemClickListenter<CoinTransfer> onItemClickListenter;

    /**
     * These values serve both as the view types returned by getItemViewType and as the cases
     * onCreateViewHolder branches on; any type other than 0 or 1 falls through to the transfer row
     * layout.
     */
    public static final int ITEM_TYPE_HEADER = 0;

    public static final int ITEM_TYPE_TITLE_LABEL = 1;

    public static final int ITEM_TYPE_COIN_TRANSFER = 2;

    public CoinTransferLayoutAdapter(CoinAssets coinAssets){
        this.coinAssets = coinAssets;
    }

    public CoinAssets getCoinAssets() {
        return coinAssets;
    }

    public void setCoinAssets(CoinAssets coinAssets) {
        this.coinAssets = coinAssets;
    }

    public List<CoinTransfer> getCoinTransferList() {
        return coinTransferList;
    }

    public void setCoinTransferList(List<CoinTransfer> coinTransferList) {
        this.coinTransferList = coinTransferList;
    }

    /**
     * Appends to whichever list object is currently held, so a list earlier given to
     * setCoinTransferList is itself modified.
     */
    public void addCoinTransferList(List<CoinTransfer> coinTransferList){
        this.coinTransferList.addAll(coinTransferList);
    }

    public OnItemClickListenter<CoinTransfer> getOnItemClickListenter() {
        return onItemClickListenter;
    }

    public void setOnItemClickListenter(OnItemClickListenter<CoinTransfer> onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coin_assets_header, parent, false);
            return new HeaderViewHolder(v);
        }
        else if (viewType == ITEM_TYPE_TITLE_LABEL){
            // The title layout's root view must itself be a TextView, otherwise this cast throws
            // ClassCastException.
            TextView titleView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coin_asserts_title_label, parent, false);
            return new TitleViewHolder(titleView);
        }
        else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_assets_coin_transfer_list_item, parent, false);
            return new VH(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Title rows need no binding; their text comes from the inflated layout as it is.
        if (holder instanceof TitleViewHolder){

        }
        else if (holder instanceof HeaderViewHolder) {
            initHeader((HeaderViewHolder) holder);
        } else if (holder instanceof VH) {
            // Rows 0 and 1 are the header and title, so position 2 maps to transfer index 0 and
            // position 5 to index 3.
            initListItem((VH) holder, position-2);
        }
    }

    private void initListItem(VH holder, int transferIndex) {
        CoinTransfer coinTransfer = coinTransferList.get(transferIndex);
        holder.transferAmount.setText(BigDecimalUtils.toText(coinTransfer.getAmount()));

        String statusText = "";
        // A record with no pay amount is treated as a deposit; any non-null pay amount marks it as
        // a withdrawal, and the two kinds use separate status label arrays.
        if (coinTransfer.getPayAmount() == null){
            // The status is a numeric string used as an array index. A non-numeric value makes
            // Integer.parseInt throw NumberFormatException, and an index at or past the array
            // length leaves the status text empty.
            int statusIndex = Integer.parseInt(coinTransfer.getStatus());
            if (statusIndex < AssetsContract.DEPOSIT_STATUS.length){
                statusText = AppContext.getInstance().getString(AssetsContract.DEPOSIT_STATUS[statusIndex]);
            }
            holder.transferStatus.setText(statusText);
            holder.transferName.setText(AppContext.getInstance().getString(R.string.assets_coin_transfer_deposit_label));
        }
        else{
            int statusIndex = Integer.parseInt(coinTransfer.getStatus());
            if (statusIndex < AssetsContract.WITHDRAW_STATUS.length){
                statusText = AppContext.getInstance().getString(AssetsContract.WITHDRAW_STATUS[statusIndex]);
            }
            holder.transferStatus.setText(statusText);
            holder.transferName.setText(AppContext.getInstance().getString(R.string.assets_coin_transfer_withdraw_label));
        }
        // updatedAt must be a string of epoch milliseconds, or Long.parseLong throws.
        // DateFormatUtils formats it in the device's default time zone as year/month/day followed
        // by a 24-hour time with seconds.
        long datetimeMills = Long.parseLong(coinTransfer.getUpdatedAt());
        String dateTimeFormat = DateFormatUtils.format(new Date(datetimeMills), "yyyy/MM/dd HH:mm:ss");
        holder.transferDate.setText(dateTimeFormat);
    }

    private void initHeader(HeaderViewHolder holder) {
        Context context = holder.coinIcon.getContext();
        // Fills the header the same way CoinAssetsAdapter fills a row, but from the single asset
        // held here rather than from a list entry.
        CoinAssets coinAsset = coinAssets;
        holder.coinName.setText(coinAsset.getCoinName());
        holder.coinNormal.setText(BigDecimalUtils.toText(coinAsset.getNormalBalance()));
        holder.coinLock.setText(BigDecimalUtils.toText(coinAsset.getLockBalance()));
        holder.coinConversion.setText(coinAsset.getTotalBalance());
        String currentCurrency = AppContext.getInstance().getCurrentCurrency();
        String labelWithCurrency = String.format("%s(%s)",
                context.getResources().getString(R.string.assets_coin_conversion_label),
                currentCurrency);
        holder.coinConversionLabel.setText(labelWithCurrency);
        Glide.with(context).load(CAppUtils.getCoinIconUrl(coinAsset.getCoinName())).into(holder.coinIcon);
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and the title, so an empty transfer list still yields
        // a count of 2 and shows both.
        return 2 + coinTransferList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return ITEM_TYPE_HEADER;
        }
        else if (position == 1) {
            return ITEM_TYPE_TITLE_LABEL;
        }
        else {
            return ITEM_TYPE_COIN_TRANSFER;
        }

    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        ImageView coinIcon;
        TextView coinNormal;
        TextView coinLock;
        TextView coinConversion;
        TextView coinConversionLabel;
        TextView coinName;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            coinIcon = itemView.findViewById(R.id.coin_icon);
            coinNormal = itemView.findViewById(R.id.textview_coin_normal);
            coinLock = itemView.findViewById(R.id.textview_coin_lock);
            coinConversion = itemView.findViewById(R.id.textview_coin_conversion);
            coinConversionLabel = itemView.findViewById(R.id.assets_coin_conversion_label);
            coinName = itemView.findViewById(R.id.textview_coin_name);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);

            // The inflated root is itself the TextView, so it is stored directly with no lookup.
            titleView = (TextView) itemView;
        }
    }

    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView transferAmount;
        TextView transferStatus;
        TextView transferDate;
        TextView transferName;

        public VH(@NonNull View itemView) {
            super(itemView);
            transferAmount = itemView.findViewById(R.id.textview_transfer_amount);
            transferStatus = itemView.findViewById(R.id.textview_transfer_status);
            transferDate = itemView.findViewById(R.id.textview_transfer_date);
            transferName = itemView.findViewById(R.id.transfer_name);
            // Only transfer rows get a click handler; the header and title rows do not reach this
            // adapter's listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListenter != null) {
                // Subtracts the same two leading rows as onBindViewHolder, so the listener
                // receives the index into coinTransferList, not the adapter position.
                int position = getLayoutPosition() - 2;
                onItemClickListenter.onClick(view, position, coinTransferList.get(position));
            }
        }
    }
}
