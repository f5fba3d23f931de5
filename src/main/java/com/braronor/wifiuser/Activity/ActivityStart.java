/*
 * Launch screen. On creation it asks for coarse location permission, passes the launching intent
 * to AdHelper, shows a native ad and a banner, and wires two controls. The overflow button opens a
 * popup menu whose items share the app's store link, open its store page or open a developer page.
 * The start button hands a MainActivity intent to AdHelper.launchActivity. Back presses are
 * replaced by a bottom-anchored exit dialog: its yes button sends the user to the home screen and
 * finishes this activity, and its no button opens the developer page.
 */
package com.braronor.wifiuser.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.braronor.wifiuser.MainActivity;
import com.braronor.wifiuser.R;

import unnamed.AdHelper;
import unnamed.BaseActivity;

public class ActivityStart extends BaseActivity {

    public LinearLayout start;
    public ImageView more;
    public Dialog dialog;

    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The request does not block. onCreate carries on at once, and the granted and denied
        // callbacks do nothing, so the screen works the same whichever answer the user gives.
        requestPermission();

        Intent intent = getIntent();
        AdHelper.handleIntent(intent);

        AdHelper.showNativeAd(this,R.id.native_ad_container);
        AdHelper.showBanner(this, R.id.start_banner);

        more = findViewById(R.id.more_strt);
        more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // The menu is anchored to the overflow button, so it opens beside it, and a new
                // menu is built and inflated on every click.
                PopupMenu popupMenu = new PopupMenu(ActivityStart.this, more);

                // Inflating popup menu from menu_main.xml file
                popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        // Each case starts an activity outside the app. An id not listed here does
                        // nothing, yet returning true still reports the click as handled.
                        switch (menuItem.getItemId()) {

                            case R.id.share:
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("text/plain");

                                share.putExtra(Intent.EXTRA_SUBJECT,"Subject/Title");
                                // The shared text carries the app's Play Store address, built at
                                // run time from this package's name, so it follows the installed
                                // application id.
                                share.putExtra(Intent.EXTRA_TEXT, " Create By : "+"https://play.google.com/store/apps/details?id=" + getPackageName());

                                startActivity(Intent.createChooser(share, "Choose sharing method"));


                                break;

                            case R.id.rate:
                                // The view intent is resolved by whatever app handles the store
                                // link. If no installed app can handle it, startActivity throws
                                // ActivityNotFoundException.
                                startActivity(
                                        new Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id="
                                                        + getApplication().getPackageName())));
                                break;

                            case R.id.more:
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Dev+Studio")));

                                break;

                        }
                        return true;
                    }


                });
                // Showing the popup menu
                popupMenu.show();

            }
        });

        start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is given to AdHelper rather than started here, so whether and when
                // the tabs screen opens depends on that helper.
                Intent intent1=new Intent(ActivityStart.this, MainActivity.class);
                AdHelper.launchActivity(ActivityStart.this,intent1);


            }
        });

    }

        /**
         * Asks for coarse location once per call through Dexter, and check() starts the request.
         */
        public void requestPermission(){
            Dexter.withContext(this).withPermission(Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {

                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                    // When a rationale would be shown, the request simply continues, so the system
                    // prompt appears with no explanation screen first.
                    permissionToken.continuePermissionRequest();

                }
            }).check();
        }

    /**
     * The default back behaviour is never called, so back never closes this screen by itself. It
     * only records an event through AdHelper and opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        AdHelper.trackEvent();
        showExitDialog();
    }

    public final void showExitDialog() {
        // A new dialog is built on each back press and stored in the field, which the two button
        // listeners below read when they are clicked.
        dialog = new Dialog(ActivityStart.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_back);
        dialog.setCancelable(true);
        // Window settings are applied before show(): full width, content height, pinned to the
        // bottom edge, and a transparent background so only the layout's own shapes are visible.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        AdHelper.showDialogNativeAd(this,dialog,R.id.native_ad_container);
TextView yes1,no1;
         // Both ids must exist in dailog_back. A missing id makes findViewById return null, and
         // the listener setup below then throws.
         yes1=dialog.findViewById(R.id.tvyes);
        no1=dialog.findViewById(R.id.tvNo);



        yes1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the home intent is sent, and finish() then removes this
                // activity so it is not kept in the back stack.
                dialog.dismiss();
                dialog.cancel();
                // Leave to the home screen
                Intent a = new Intent(Intent.ACTION_MAIN);
                a.addCategory(Intent.CATEGORY_HOME);
                // NEW_TASK lets the home intent start outside this app's task.
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(a);
                finish();
            }
        });
        no1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining to exit opens the developer's store page and then closes the dialog.
                // The activity itself stays open.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Dev+Studio"));
                startActivity(intent);
                dialog.dismiss();
                dialog.cancel();
            }
        });

    }
}
