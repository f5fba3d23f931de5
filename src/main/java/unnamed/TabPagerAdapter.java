/*
 * Creates a new fragment whenever a page is asked for: position 0 gets WifiStatusFragment and
 * every other position ToolsFragment, with "Wifi" and "Tools" as the matching titles. The page
 * count is whatever the caller passes, so a count above 2 would add more ToolsFragment pages
 * titled Tools.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of MainActivity: page 0 is the Wifi tab, page 1 the Tools tab.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final int tabCount;

    public TabPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        // With this behaviour only the page on screen reaches the resumed state; the other pages
        // stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
        // position, so returning a new instance here does not replace pages already made.
        return position == 0 ? new WifiStatusFragment() : new ToolsFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    /**
     * setupWithViewPager rebuilds the tabs from these titles.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Wifi" : "Tools";
    }
}
