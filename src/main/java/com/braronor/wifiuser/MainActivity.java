/*
 * Tab host. It builds two tabs, Wifi and Tools, and a TabPagerAdapter sized from the tab count,
 * then links the tab strip and the ViewPager so that selecting a tab moves the pager to the
 * matching page.
 */
package com.braronor.wifiuser;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import unnamed.AdHelper;
import unnamed.BaseActivity;
import unnamed.TabPagerAdapter;

public class MainActivity extends BaseActivity {
    public TabLayout tabLayout;

    public ViewPager viewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdHelper.handleIntent(getIntent());
         tabLayout = findViewById(R.id.tabLayout);
         viewPager = findViewById(R.id.viewpager);


        TabLayout.Tab wifiTab = tabLayout.newTab();
        wifiTab.setText("Wifi");
        tabLayout.addTab(wifiTab);
        TabLayout.Tab toolsTab = tabLayout.newTab();
        toolsTab.setText("Tools");
        tabLayout.addTab(toolsTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The adapter is built after both tabs are added, so getTabCount() gives it a count of 2.
        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // setupWithViewPager removes the tabs added above and repopulates the strip from the
        // adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions and pager pages share the same index, so position 1 shows the
                // second page.
                viewPager.setCurrentItem(tab.getPosition());
            }

        });

    }

}
