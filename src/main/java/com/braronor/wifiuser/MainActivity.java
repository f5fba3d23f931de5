package com.braronor.wifiuser;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import unnamed.AdHelper;
import unnamed.BaseActivity;
import unnamed.TabPagerAdapter;

/**
 * Entry screen with two tabs, "Wifi" and "Tools", tied to a ViewPager.
 */
public class MainActivity extends BaseActivity {
    public TabLayout tabLayout;

    public ViewPager viewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdHelper.handleIntent(getIntent());
         tabLayout = (TabLayout)findViewById(R.id.tabLayout);
         viewPager = (ViewPager) findViewById(R.id.viewpager);


        // Both tabs are added before the adapter is built, because the adapter is given
        // tabLayout.getTabCount(), which is 2 at that point.
        TabLayout.g wifiTab = tabLayout.v();
        wifiTab.q("Wifi");
        tabLayout.c(wifiTab);
        TabLayout.g toolsTab = tabLayout.v();
        toolsTab.q("Tools");
        tabLayout.c(toolsTab);
        tabLayout.setTabGravity(tabLayout.GRAVITY_FILL);

        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tab strip is bound to a pager that already has its
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.d() {
            @Override
            public void a(TabLayout.g tab) {

            }

            @Override
            public void b(TabLayout.g tab) {

            }

            @Override
            public void c(TabLayout.g tab) {
                // Keeps the pager page in step with the tab the user picks.
                viewPager.setCurrentItem(tab.f());
            }

        });

    }

}
