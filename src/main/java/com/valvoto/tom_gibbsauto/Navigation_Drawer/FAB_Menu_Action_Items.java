/*
 * Builds the floating action menu from up to four saved dealer contact values and routes taps on
 * it. getFAb_Items adds an entry only when its saved value is non-empty. Each entry carries a
 * two-string wrapper holding a route title and that value. It then installs the list and returns a
 * fresh helper bound to the Drawer. A tap on either label or icon passes both strings on and
 * collapses the menu through Drawer.rfabHelper, so the caller must store the returned helper in
 * that field.
 */
package com.valvoto.tom_gibbsauto.Navigation_Drawer;

import com.valvoto.tom_gibbsauto.DashBoard.SecondaryDashboard_Naviagtion;
import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the floating menu (Call, Email, SMS, Website) from the saved dealer values; a tap routes
 * its title and value through SecondaryDashboard_Naviagtion.
 */
public class FAB_Menu_Action_Items implements RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener<String[]> {
    /**
     * Serves as the helper's context and gives access to rfabHelper when an item is tapped.
     */
    private Drawer drawer;

    public FAB_Menu_Action_Items(Drawer drawer) {
        this.drawer = drawer;
    }

    /**
     * Items always appear in the order Call, Email, SMS, Website, skipping the unsaved ones.
     * Example: if only Dashboard_phone and WebsiteLink are saved, the menu has two items, Call
     * then Website. If nothing is saved, the helper passed in is returned unchanged.
     */
    public RapidFloatingActionHelper getFAb_Items(RapidFloatingActionButton button, RapidFloatingActionLayout layout,
                                                  RapidFloatingActionContentLabelList content, RapidFloatingActionHelper helper) {
        List<RFACLabelItem> items = new ArrayList<>();
        addItem(items, "Call", "call", "Dashboard_phone", android.R.drawable.sym_action_call);
        addItem(items, "Email", "email", "dashboard_email", android.R.drawable.sym_action_email);
        addItem(items, "SMS", "sms", "SmsNo", android.R.drawable.sym_action_chat);
        addItem(items, "Website", "url", "WebsiteLink", android.R.drawable.ic_menu_view);
        // The library refuses an empty list, so the old helper stays when nothing is saved.
        if (items.isEmpty())
            return helper;
        // setItems returns the same content object, so the listener is attached to the content
        // that now holds the items.
        content.setItems(items).setOnRapidFloatingActionContentLabelListListener(this);
        return new RapidFloatingActionHelper(drawer, layout, button, content).build();
    }

    private void addItem(List<RFACLabelItem> items, String label, String title, String key, int icon) {
        // An absent key reads as "", which leaves the item out.
        String value = Prefs_Operation.readPrefs(key, "");
        if (!value.isEmpty())
            items.add(new RFACLabelItem<String[]>().setLabel(label).setResId(icon).setWrapper(new String[]{title, value}));
    }

    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem<String[]> item) {
        new SecondaryDashboard_Naviagtion(drawer).returnFragment(item.getWrapper()[0], item.getWrapper()[1], "", "0");
        // The helper must already be stored in Drawer.rfabHelper, because the menu is collapsed
        // through that field.
        drawer.rfabHelper.collapseContent();
    }

    /**
     * Icon taps do exactly what label taps do.
     */
    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem<String[]> item) {
        onRFACItemLabelClick(position, item);
    }
}
