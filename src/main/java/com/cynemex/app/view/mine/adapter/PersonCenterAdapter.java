/*
 * Shows the account menu as a list of MenuItem entries, each row pairing a label with a value text
 * computed from the logged-in user. On every bind the user is fetched anew from AppContext. A
 * switch over the menu item then picks both the value text and a color resource, defaulting to
 * yellow and switching to red for unverified or abnormal states. The ACCOUNT_NAME and
 * AUTH_REALNAME items also style the auth badge by verification level. Taps pass the row position
 * and its MenuItem to an optional listener.
 */
package com.cynemex.app.view.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.app.R;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.entity.AccountStatus;
import com.cynemex.app.model.entity.AuthLevel;
import com.cynemex.app.model.entity.User;
import com.cynemex.app.utils.CAppUtils;
import com.cynemex.app.utils.StringUtils;
import com.cynemex.app.view.listener.OnItemClickListenter;
import com.cynemex.app.view.mine.contract.AccountContract.MenuItem;

import java.util.List;

import org.apache.commons.compress.utils.Lists;

public class PersonCenterAdapter extends RecyclerView.Adapter<PersonCenterAdapter.ViewHolder> {

    private List<MenuItem> menuItems = Lists.newArrayList();

    private OnItemClickListenter<MenuItem> onItemClickListenter;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_person_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // menuItems decides which rows appear and in what order; the user data only fills their
        // values.
        MenuItem menuItem = menuItems.get(position);
        // Visibility of the arrow and the auth badge is set on every bind, so a recycled holder
        // does not keep a badge shown for a previous item.
        holder.forward.setVisibility(menuItem.isDisplayForward() ? View.VISIBLE : View.GONE);
        holder.textviewAuth.setVisibility(menuItem.isDisplayAuthLevel() ? View.VISIBLE : View.GONE);
        holder.listitemLabel.setText(menuItem.getLabel());
        // Requires a logged-in user. Both getters are dereferenced without a null check.
        User user = AppContext.getInstance().getUserData().getUser();
        String text = "";
        // This is a color resource ID, not a color value. It is resolved through ContextCompat
        // only after the switch, so each case just swaps the ID.
        int color = R.color.textYellow;
        Context context = holder.listitemContent.getContext();
        switch(menuItem){
            case NICKNAME:
                text = user.getShowNickName();
                break;

            case ACCOUNT_NAME:
                // Shows the mobile number when it is present and falls back to the email
                // otherwise, so a user with both sees only the mobile number.
                text = StringUtils.isBlank(user.getMobileNumber()) ? user.getEmail():user.getMobileNumber();
                AuthLevel authLevel = AuthLevel.valueOf(user.getAuthLevel());
                // Only AUTH_PASSED gets the passed badge background and every other level gets the
                // unpassed one, while the badge text still comes from that level's own label.
                if (authLevel == AuthLevel.AUTH_PASSED){
                    holder.textviewAuth.setBackground(context.getDrawable(R.drawable.bg_auth_passed_textview));
                }
                else{
                    holder.textviewAuth.setBackground(context.getDrawable(R.drawable.bg_auth_unpassed_textview));
                }
                holder.textviewAuth.setText(context.getString(authLevel.getAuthLabel()));
                break;

            case ACCOUNT_STATUS:
                AccountStatus accountStatus = AccountStatus.valueOf(user.getAccountStatus());
                // Any status other than NORMAL is drawn in red, with its label taken from the
                // status itself.
                if (accountStatus != AccountStatus.NORMAL){
                    color = R.color.textRed;
                }
                text = context.getString(accountStatus.getAccountStatusLabel());
                break;

            case PASSWORD:{
                // A fixed mask; the real password is never read, so its length is not shown.
                text = "********";
                break;
            }

            case AUTH_REALNAME:
                AuthLevel authLevel1 = AuthLevel.valueOf(user.getAuthLevel());
                // Unlike ACCOUNT_NAME, this case also turns the value text red when not passed,
                // and it puts the same label into both the badge and the value text.
                if (authLevel1 != AuthLevel.AUTH_PASSED){
                    holder.textviewAuth.setBackground(context.getDrawable(R.drawable.bg_auth_unpassed_textview));
                    color = R.color.textRed;
                }
                else{
                    holder.textviewAuth.setBackground(context.getDrawable(R.drawable.bg_auth_passed_textview));
                }
                text = context.getString(authLevel1.getAuthLabel());
                holder.textviewAuth.setText(text);
                break;

            case AUTH_MOBILE:
                // Mobile verification comes from CAppUtils.isYes on the status field, not from
                // whether a number is present.
                if (CAppUtils.isYes(user.getMobileStatus())) {
                    text = context.getString(R.string.account_person_center_account_auth_mobile_passed);
                } else {
                    text = context.getString(R.string.account_person_center_account_auth_mobile_unpassed);
                    color = R.color.textRed;
                }
                break;

            case AUTH_EMAIL:
                // Email counts as bound whenever the address is not blank; no separate status flag
                // is consulted here.
                if(!StringUtils.isBlank(user.getEmail())){
                    text = context.getString(R.string.account_person_center_account_auth_email);
                }
                else {
                    text = context.getString(R.string.account_person_center_account_auth_email_unpassed);
                    color = R.color.textRed;
                }
                break;

            case AUTH_GOOGLE:
                if (CAppUtils.isYes(user.getGoogleStatus())){
                    text = context.getString(R.string.account_person_center_account_auth_google_passed);
                }
                else{
                    text = context.getString(R.string.account_person_center_account_auth_google_unpassed);
                    color = R.color.textRed;
                }
                break;

            // Any other menu item shows empty text in the default yellow.
            default:
                text = "";
        }

        holder.listitemContent.setText(text);
        holder.listitemContent.setTextColor(ContextCompat.getColor(context, color));
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public OnItemClickListenter<MenuItem> getOnItemClickListenter() {
        return onItemClickListenter;
    }

    public void setOnItemClickListenter(OnItemClickListenter<MenuItem> onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView listitemLabel;

        TextView textviewAuth;

        View forward;

        TextView listitemContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            listitemLabel = itemView.findViewById(R.id.listitem_label);
            textviewAuth = itemView.findViewById(R.id.textview_auth);
            forward = itemView.findViewById(R.id.menu_right_forward);
            listitemContent = itemView.findViewById(R.id.listitem_content);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Rows have no offset, so the layout position indexes menuItems directly.
            int position = getLayoutPosition();
            MenuItem menuItem = menuItems.get(position);
            if (onItemClickListenter != null){
                onItemClickListenter.onClick(view, position, menuItem);
            }
        }
    }
}
