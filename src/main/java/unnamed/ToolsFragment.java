/*
 * Inflates fragment_tools and makes itself the click listener of seven tiles. On a click it maps
 * the tile's id to an activity class and starts that activity through ActivityLauncher, which
 * opens it at once. The tile array and the switch must list the same ids. A click from any other
 * id falls to the default and opens DeviceFatch.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.braronor.wifiuser.Activity.Activity_DNSlookup;
import com.braronor.wifiuser.Activity.Activity_PortScanner;
import com.braronor.wifiuser.Activity.DeviceFatch;
import com.braronor.wifiuser.Activity.IPcalculater;
import com.braronor.wifiuser.Activity.PingActivty;
import com.braronor.wifiuser.Activity.Traceroute;
import com.braronor.wifiuser.Activity.Whoisuse;
import com.braronor.wifiuser.R;

/**
 * The Tools tab: one tile for each network tool, opening its screen on tap.
 */
public class ToolsFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        // Every id must exist in fragment_tools. Otherwise findViewById returns null and setting
        // the listener throws.
        int[] tiles = {R.id.dnslookup, R.id.portscanner, R.id.ping, R.id.traceroute, R.id.whois, R.id.ipcalculator, R.id.devices};
        for (int tile : tiles) {
            view.findViewById(tile).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        Class<?> screen;
        switch (view.getId()) {
            case R.id.dnslookup:
                screen = Activity_DNSlookup.class;
                break;
            case R.id.portscanner:
                screen = Activity_PortScanner.class;
                break;
            case R.id.ping:
                screen = PingActivty.class;
                break;
            case R.id.traceroute:
                screen = Traceroute.class;
                break;
            case R.id.whois:
                screen = Whoisuse.class;
                break;
            case R.id.ipcalculator:
                screen = IPcalculater.class;
                break;
            // Covers R.id.devices and any id the cases above do not name.
            default:
                screen = DeviceFatch.class;
                break;
        }
        // An explicit intent built from the fragment's context names the screen class directly.
        ActivityLauncher.start(getActivity(), new Intent(getContext(), screen));
    }
}
