/*
 * Hosts six converter screens as swipeable tabs. setupViewPager fills a private pager adapter with
 * fragment instances and their string-resource titles, and onCreate binds that adapter to the
 * pager and the pager to the tab strip. The toolbar serves as the action bar with an up arrow, and
 * pressing that arrow finishes the activity.
 */
package com.norrotia.babyphotoeditor.converter;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import app.unitconverter.PressureFragment;
import app.unitconverter.ShapeTabFragment;
import app.unitconverter.SpeedFragment;
import app.unitconverter.TemperatureFragment;
import app.unitconverter.UnitConverterFragment;
import app.unitconverter.UnitConverterFragment2;

public class ConvertActivity extends AppCompatActivity {
    /**
     * Tab order follows the order of the addFragment calls. All six fragments are created here, up
     * front, and the adapter is attached only once it holds them all.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ShapeTabFragment(), getString(StringIds.title_shape));
        adapter.addFragment(new PressureFragment(), getString(StringIds.title_pressure));
        adapter.addFragment(new SpeedFragment(), getString(StringIds.title_speed));
        adapter.addFragment(new TemperatureFragment(), getString(StringIds.title_temperature));
        adapter.addFragment(new UnitConverterFragment(), getString(StringIds.title_units));
        adapter.addFragment(new UnitConverterFragment2(), getString(StringIds.title_more_units));
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_convert);
        Toolbar myToolbar = (Toolbar) findViewById(ViewIds.toolbar);
        // The two getSupportActionBar calls below rely on this Toolbar having been installed as
        // the action bar.
        setSupportActionBar(myToolbar);
        ViewPager viewPager = (ViewPager) findViewById(ViewIds.view_pager);
        setupViewPager(viewPager);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TabLayout) findViewById(ViewIds.tabs)).setupWithViewPager(viewPager);
        // Sets the title on the Toolbar view directly, using a fixed literal rather than a string
        // resource.
        myToolbar.setTitle("转换器");
    }

    // Pager adapter holding the converter fragments and their tab titles.
    private class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * This list runs parallel to titles: index i in both lists describes the same tab, and
         * addFragment keeps them aligned by appending to both together.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored by addFragment rather than creating a new one. A
            // position outside 0..getCount()-1 throws IndexOutOfBoundsException.
            return this.fragments.get(position);
        }

        void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, and it closes this screen; any
        // other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
