/*
 * RecyclerView adapter for a fixed array of MineContract.MenuItem values, where each row shows the
 * item's icon, title and a tip line. A tap on a row goes from VH.onClick to the optional
 * OnItemClickListener along with the row's layout position. The ASSETS item gets fixed tip text,
 * and every other item gets an empty tip.
 */
package com.cynemex.app.view.main.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynemex.app.R;
import com.cynemex.app.view.main.contract.MineContract;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.VH> {

    private MineContract.MenuItem[] menuItems;


    public MenuListAdapter(MineContract.MenuItem[] menuItems) {
        this.menuItems = menuItems;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but with attachToRoot false keeps the row layout's own size
        // parameters and leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_mine_menu_item, viewGroup,false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int position) {
        MineContract.MenuItem menuItem = menuItems[position];

        vh.menuIconView.setImageDrawable(ContextCompat.getDrawable(vh.menuIconView.getContext(),menuItem.getMenuIcon()));
        vh.menuTitleView.setText(menuItem.getMenuTitle());

        // Rows are recycled, so non-ASSETS rows clear their tip explicitly. Without that, a row
        // reused from the ASSETS item would keep its text.
        if (menuItem == MineContract.MenuItem.ASSETS) {
            vh.menuTipView.setText("资产折合1000BTC");
        }else {
            vh.menuTipView.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return menuItems.length;
    }


    public interface OnItemClickListener {
        void onClick(View view, int position);
    }


    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public final class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView menuIconView;
        TextView menuTitleView;
        TextView menuTipView;


        public VH(@NonNull View itemView) {
            super(itemView);
            // The click handler is registered once per holder. It reads the position at tap time,
            // so it still reports the right row after the holder is recycled.
            itemView.setOnClickListener(this);
            menuIconView = itemView.findViewById(R.id.menu_icon);
            menuTitleView = itemView.findViewById(R.id.menu_title);
            menuTipView = itemView.findViewById(R.id.menu_tips);
        }


        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(v, getLayoutPosition());
            }
        }
    }
}
