/*
 * Feeds a tabbed pager with one StickerFragment per StickerTab, all sharing one asset folder, and
 * builds and toggles the custom tab views. Page count and titles come from the tab list. The
 * sticker count for each page comes from the array entry at the same index.
 */
package app.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;
import app.res.ViewIds;

public class StickerPagerAdapter extends FragmentStatePagerAdapter{
    private List<StickerTab> tabItems =  new ArrayList<>();
    private int[] stickerCounts;
    private Context context;
    private String folder;
    public StickerPagerAdapter(FragmentManager fm, Context _context, int[] stickerNumbers, List<StickerTab> _tabItems, String _folder) {
        super(fm);
        tabItems = _tabItems;
        stickerCounts = stickerNumbers;
        context  = _context;
        folder = _folder;
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabItems.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment's category is numbered from 1, so position 0 loads folder c_1 with
        // stickerCounts[0] stickers.
        return StickerFragment.newInstance(position + 1,stickerCounts[position],folder);
    }

    public void showSelectedIcon(TabLayout tabs, int index) {
        // Expects the tab's custom view to come from createTabView, because it looks up the
        // selected-icon child inside that view.
        View tab = tabs.getTabAt(index).getCustomView();
        ImageView groupIconOnSelect = tab.findViewById(ViewIds.selectedIcon); 
        groupIconOnSelect.setVisibility(View.VISIBLE);
    }

    public void hideSelectedIcon(TabLayout tabs, int index) {
        View tab = tabs.getTabAt(index).getCustomView();
        ImageView groupIconOnSelect = tab.findViewById(ViewIds.selectedIcon); 
        // INVISIBLE rather than GONE keeps the icon's space, so the tab layout does not shift when
        // the selection moves.
        groupIconOnSelect.setVisibility(View.INVISIBLE);
    }
    public View createTabView(int index){
        View tabView = LayoutInflater.from(context).inflate(LayoutIds.tabItem,null);
        TextView title = tabView. findViewById(ViewIds.tabTitle); 
        title.setText(tabItems.get(index).getTitle());
        ImageView icon = tabView. findViewById(ViewIds.tabIcon); 
        icon.setImageResource(tabItems.get(index).getIconRes());
        return tabView;
    }
}
