/*
 * Declares the "mine" screen's view callbacks for login events and logout, and a fixed set of menu
 * entries that each pair a drawable resource with a string resource.
 */
package com.cynemex.app.view.main.contract;

import com.cynemex.app.R;
import com.cynemex.app.model.event.LoginEvent;
import com.cynemex.common.base.BaseView;

/**
 * 描述 : 我的
 */
public interface MineContract {

    interface MineView extends BaseView {

        void onReceiveLoginEvent(LoginEvent loginEvent);

        void onLogout();
    }

    /**
     * Each constant carries its icon and title resource ids; values() returns them in declaration
     * order, ASSETS first.
     */
    enum  MenuItem {

        ASSETS(R.drawable.menu_item_assets, R.string.mine_menu_title_assets),
        ORDER(R.drawable.menu_item_order, R.string.mine_menu_title_order),
        ADDRESS(R.drawable.menu_item_address, R.string.mine_menu_title_address),
        SERVICE(R.drawable.menu_item_service, R.string.mine_menu_title_service),
        NOTICE(R.drawable.menu_item_notice, R.string.mine_menu_title_notice),
        ABOUT(R.drawable.menu_item_about, R.string.mine_menu_title_about);

        private int menuIcon;
        private int menuTitle;

        MenuItem(int menuIcon, int menuTitle) {
            this.menuIcon = menuIcon;
            this.menuTitle = menuTitle;
        }

        public int getMenuIcon() {
            return menuIcon;
        }

        /**
         * Enum constants are single shared instances, so a setter changes the icon or title for
         * every user of that constant for the rest of the process.
         */
        public void setMenuIcon(int menuIcon) {
            this.menuIcon = menuIcon;
        }

        public int getMenuTitle() {
            return menuTitle;
        }

        public void setMenuTitle(int menuTitle) {
            this.menuTitle = menuTitle;
        }
    }

}
