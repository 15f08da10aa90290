/*
 * Runs the main screen: a bottom navigation bar swaps a newly created fragment into
 * frame_container, and two text views either start the starline game or show a red "Coming Soon"
 * snackbar. The navigation listener and the starline click both read the static
 * BlankFragment.rvstatus, so it has to be set before the user taps; when it equals "0" the gated
 * actions show the snackbar and go nowhere. onCreate reads the stored userid, clears pinenter,
 * wires the listeners, commits BlankFragment and marks the home item selected. Back presses use
 * the exit flag with a delayed reset, giving a three-second window for a second press.
 */
package com.e.Perfectmatka;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.e.Perfectmatka.Fragment.BlankFragment;
import com.e.Perfectmatka.Fragment.BlankFragment2;
import com.e.Perfectmatka.Fragment.BlankFragment3;
import com.e.Perfectmatka.Fragment.BlankFragment5;
import com.e.Perfectmatka.Model.HomeModel;
import com.e.Perfectmatka.Utility.Utility;
import com.e.Perfectmatka.networkcall.IGoogleApi;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import ss.com.bannerslider.Slider;

public class Home extends BaseActivity {
    /**
     * Becomes true on the first back press and is reset by a runnable 3000 ms later; while it is
     * true, the next back press finishes the task.
     */
    boolean exit= false;
    JsonObject internalObject = new JsonObject();

    String whatappnumber;
    String mobile;
    String messagebtn;
    String user_name;
    //bottom navigation
    public BottomNavigationView navView;
    public RelativeLayout rlbottom;
    RelativeLayout drawerLayout;

    SharedPreferences prefs;
     TextView tvtitl;

    ImageView imgback;
    RelativeLayout rlprofile;

    //bottom navigation
    public static Fragment selectedFrag = null;
    /**
     * Creates a fresh fragment for each selected item, so the fragment being replaced is discarded
     * rather than reused. An item id not covered by the switch matches no case and reaches the
     * replace with whatever selectedFrag already holds.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            switch (item.getItemId()) {
                case R.id.navigation_home:
                    selectedFrag = new BlankFragment();
                    // navView is public, so other code can hide it; only the home case makes it
                    // visible again.
                    navView.setVisibility(View.VISIBLE);
                    break;

                case R.id.navigation_profile:
                    selectedFrag = new BlankFragment5();
                    break;

                case R.id.navigation_dashboard:


                    // rvstatus must be non-null here, or equals throws. When it is "0", only the
                    // snackbar shows, and returning false keeps the previous item selected.
                    if(BlankFragment.rvstatus.equals("0"))
                    {
                        Snackbar snackbar = Snackbar.make(drawerLayout, "Coming Soon", Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                        return false;
                    }
                    else {
                        selectedFrag = new BlankFragment3();
                    }
                    break;

                case R.id.winninghistory:

                    // Same rvstatus gate as the dashboard item, leading to BlankFragment2 instead.
                    if(BlankFragment.rvstatus.equals("0"))
                    {
                        Snackbar snackbar = Snackbar.make(drawerLayout, "Coming Soon", Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                        return false;
                    }
                    else {
                        selectedFrag = new BlankFragment2();
                    }
                    break;
            }
            // Runs for every item that is not gated. Returning true marks the item as selected.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, selectedFrag).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();

            return true;
        }
    };
    TextView tvmobilenumber,tvwhatappnumber;

     RelativeLayout rlplay;
    String user_current_version;
    String user_minimum_version;TextView tvstarline,tvjackpot;
    IGoogleApi mservice;
    View navHeader;
    CardView card;TextView tvwallet,tvmobile;
    RecyclerView rvfundhistory;
    ArrayList<String>imagelist;
    Slider slider;
    ProgressDialog pDialog;
    String action_btn_text,action_type,link_btn_text,link,pop_status,app_date,userid;
    String countdown="0";
    ArrayList<HomeModel>homeModel = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawerLayout = findViewById(R.id.drawer_layout);
        tvmobilenumber = findViewById(R.id.tvmobilenumber);
        tvwhatappnumber = findViewById(R.id.tvwhatappnumber);
        tvjackpot = findViewById(R.id.tvjackpot);
        tvstarline = findViewById(R.id.tvstarline);
        tvmobile = findViewById(R.id.tvmobile);
        tvtitl = findViewById(R.id.tvtitl);
        rlbottom = findViewById(R.id.rlbottom);

        // The dialog is dismissed right after creation so nothing covers the screen; this activity
        // shows it nowhere else.
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        prefs = getSharedPreferences("MyPrf", MODE_PRIVATE);
        // userid is null when MyPrf has no stored value; here it is only written to the log along
        // with countdown.
        userid = prefs.getString("userid", null);
        Log.e("countdown","  home   "+countdown+"    "+userid);
        SharedPreferences.Editor editor = getSharedPreferences("MyPrf", MODE_PRIVATE).edit();
        // Clears pinenter every time this screen is created; commit writes synchronously, so a
        // later read of MyPrf already sees the key gone.
        editor.remove("pinenter");
        editor.commit();


        tvstarline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same gate as the bottom-bar items: "0" shows the snackbar, and any other
                // value starts StarlineGame.
                if(BlankFragment.rvstatus.equals("0"))
                {
                    Snackbar snackbar = Snackbar.make(drawerLayout, "Coming Soon", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
                else {
                    Intent startgame = new Intent(Home.this, StarlineGame.class);
                    startActivity(startgame);
                }
            }
        });

        tvjackpot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                    // Jackpot always shows the snackbar; unlike starline it never checks rvstatus.
                    Snackbar snackbar = Snackbar.make(drawerLayout, "Coming Soon", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();

            }
        });

        //bottom navigation
        navView = findViewById(R.id.bottom_navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // Fragment manager goes here
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new BlankFragment()).commit();
        // Marks the home item as selected so the bar agrees with the BlankFragment committed just
        // above.
        navView.setSelectedItemId(R.id.navigation_home);
        navView.setVisibility(View.VISIBLE);

        // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices take the
        // deprecated setBackgroundDrawable; both paint the white color resource.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            drawerLayout.setBackgroundDrawable(ContextCompat.getDrawable(Home.this, R.color.white));
        } else {
            drawerLayout.setBackground(ContextCompat.getDrawable(Home.this, R.color.white));
        }

        imagelist = new ArrayList<>();


    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s shows the toast and sets exit; a second press at 2 s calls
        // finishAffinity, closing this activity and those below it in the task; a second press at
        // 4 s only shows the toast again, because exit was reset at 3 s.
        if (exit) {
            finishAffinity(); // finish activity
        }
        else
        {
            Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
            exit = true;
            // The no-argument Handler binds to the calling thread's looper, the main thread here,
            // so exit is reset on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit=false;
                }
            }, 3 * 1000);

        }

    }
}
