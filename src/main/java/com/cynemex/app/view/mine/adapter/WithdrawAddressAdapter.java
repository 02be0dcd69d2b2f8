/*
 * Lists saved withdrawal addresses, one row per WithDrawAddress, showing its address, its label
 * and an icon for its coin symbol. Taps are forwarded to an optional listener with the row
 * position and the address. The list is held by reference and replaced wholesale by the setter
 * without notifying the RecyclerView, so callers must notify after changing it.
 */
package com.cynemex.app.view.mine.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynemex.app.R;
import com.cynemex.app.model.entity.WithDrawAddress;
import com.cynemex.app.utils.CAppUtils;
import com.cynemex.app.view.listener.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

public class WithdrawAddressAdapter extends RecyclerView.Adapter<WithdrawAddressAdapter.VH> {

    /**
     * Starts empty so no rows show until addresses are set.
     */
    private List<WithDrawAddress> withDrawAddresses = new ArrayList<>();

    private OnItemClickListenter<WithDrawAddress> onItemClickListenter;

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_add_address_list_item, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        WithDrawAddress withDrawAddress = withDrawAddresses.get(position);
        holder.addressTextView.setText(withDrawAddress.getAddress());
        holder.addressTagTextview.setText(withDrawAddress.getLabel());
        // Glide loads the icon from a URL built only from the symbol, so addresses of the same
        // coin share one icon URL.
        Glide.with(holder.iconImage.getContext()).load(CAppUtils.getCoinIconUrl(withDrawAddress.getSymbol())).into(holder.iconImage);
    }

    @Override
    public int getItemCount() {
        return withDrawAddresses.size();
    }

    public List<WithDrawAddress> getWithDrawAddresses() {
        return withDrawAddresses;
    }

    public void setWithDrawAddresses(List<WithDrawAddress> withDrawAddresses) {
        this.withDrawAddresses = withDrawAddresses;
    }

    public OnItemClickListenter<WithDrawAddress> getOnItemClickListenter() {
        return onItemClickListenter;
    }

    public void setOnItemClickListenter(OnItemClickListenter<WithDrawAddress> onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    /**
     * Declared without an access modifier, so this holder can only be referenced from within this
     * package.
     */
    class VH extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView iconImage;

        TextView addressTagTextview;

        TextView addressTextView;

        public VH(@NonNull View itemView) {
            super(itemView);

            iconImage = itemView.findViewById(R.id.img_coin_icon);
            addressTagTextview = itemView.findViewById(R.id.textview_address_tag);
            addressTextView = itemView.findViewById(R.id.textview_address);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListenter != null){
                // Rows have no header offset, so the layout position is the list index used for
                // the lookup.
                int position = getLayoutPosition();
                WithDrawAddress withDrawAddress = withDrawAddresses.get(position);
                onItemClickListenter.onClick(view, position, withDrawAddress);
            }
        }
    }
}
