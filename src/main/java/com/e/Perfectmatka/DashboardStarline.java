/*
 * Lets the user pick one of seven bet types for a single starline game whose title and id arrive
 * as intent extras. Each tile tap sends the game id to the starline status endpoint through
 * Retrofit. The reply decides whether DashboradFormStarline opens with the bet-type code, title,
 * game id and the returned game_status. One shared progress dialog is shown while a request is
 * pending and dismissed on each response, parse-error or failure path. HTTP and network errors get
 * a red Snackbar.
 */
package com.e.Perfectmatka;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e.Perfectmatka.Utility.LocaleManager;
import com.e.Perfectmatka.Utility.Utility;
import com.e.Perfectmatka.networkcall.CommonUrl;
import com.e.Perfectmatka.networkcall.IGoogleApi;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardStarline extends BaseActivity {


    ImageView imgback;
    TextView tvtitle;
    IGoogleApi mservice;
    ProgressDialog pDialog;
    Locale locale;
    RelativeLayout mainrelay;
    JsonObject internalObject = new JsonObject();
    /**
     * Tappable tiles, one per bet type; their click listeners below give them codes 1 to 7 in
     * declaration order.
     */
    ImageView tvsingle, tvjodidigit, tvsinglepana, tvdoublepana, tvtriplepana, tvhalfsangam, tvfullsangam;


    /**
     * Copied from the launching intent in onCreate and reused by every tile's request; either is
     * null if the extra was not supplied.
     */
    String title, gameid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboardstar);


        imgback = findViewById(R.id.imgback);
        tvtitle = findViewById(R.id.tvtitle);
        mainrelay = findViewById(R.id.mainrelay);

        tvsingle = findViewById(R.id.tvsingle);
        tvjodidigit = findViewById(R.id.tvjodidigit);
        tvsinglepana = findViewById(R.id.tvsinglepana);
        tvdoublepana = findViewById(R.id.tvdoublepana);
        tvtriplepana = findViewById(R.id.tvtriplepana);
        tvhalfsangam = findViewById(R.id.tvhalfsangam);
        tvfullsangam = findViewById(R.id.tvfullsangam);


        // The dialog is built and hidden straight away so each status request can show it again
        // rather than creating one per tap.
        mservice = CommonUrl.getGoogleApi();
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();

        locale = LocaleManager.getLocale(getResources());

        // Children of mainrelay play the layoutanimation resource when the layout first draws
        // them.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layoutanimation);
        mainrelay.setLayoutAnimation(controller);


        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        title = getIntent().getStringExtra("title");
        gameid = getIntent().getStringExtra("id");
        tvtitle.setText(getIntent().getStringExtra("title"));


        // Codes run from 1 for tvsingle through 7 for tvfullsangam. The code only travels to the
        // form as extra id, except that 2 and 7 also depend on game_status below.
        tvsingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apicheckgamestatus(gameid, title, "1");

            }
        });

        tvjodidigit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apicheckgamestatus(gameid, title, "2");

            }
        });

        tvsinglepana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apicheckgamestatus(gameid, title, "3");

            }
        });

        tvdoublepana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apicheckgamestatus(gameid, title, "4");

            }
        });

        tvtriplepana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apicheckgamestatus(gameid, title, "5");

            }
        });

        tvhalfsangam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apicheckgamestatus(gameid, title, "6");

            }
        });

        tvfullsangam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apicheckgamestatus(gameid, title, "7");

            }
        });


    }


    /**
     * Posts the game id with the app key, then opens the form screen on a successful reply. Codes
     * other than 2 and 7 open it whatever game_status says; codes 2 and 7 open it only when
     * game_status is the string 1. Example: id 3 with game_status 0 opens the form, while id 7
     * with game_status 0 just closes the dialog.
     */
    private void apicheckgamestatus(String gameid, final String title, final String id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_key", "YOUR_APP_KEY");
        jsonObject.addProperty("game_id", gameid);


        // Shown before enqueueing; every callback branch below dismisses it, so a new branch must
        // do the same or the dialog stays on screen.
        pDialog.show();


        mservice.apicheckstarlinegamestatus(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is written back to JSON text and reparsed with org.json so
                        // fields can be read with getString.
                        JSONObject jsonObj = new JSONObject(new Gson().toJson(response.body()));

                        Log.e("coupon", "onResponse: " + jsonObj);

                        // Jodi digit (2) and full sangam (7) open only while the game is running
                        if (!id.equals("2") && !id.equals("7")) {

                            pDialog.dismiss();
                            Intent intent = new Intent(DashboardStarline.this, DashboradFormStarline.class);
                            intent.putExtra("id", id);
                            intent.putExtra("title", title);
                            intent.putExtra("gameid", gameid);
                            // getString throws JSONException if game_status is absent, which lands
                            // in the catch below and only closes the dialog.
                            intent.putExtra("game_status", jsonObj.getString("game_status"));
                            startActivity(intent);
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);

                        } else if (jsonObj.getString("game_status").equals("1")) {
                            pDialog.dismiss();
                            Intent intent = new Intent(DashboardStarline.this, DashboradFormStarline.class);
                            intent.putExtra("id", id);
                            intent.putExtra("title", title);
                            intent.putExtra("gameid", gameid);
                            intent.putExtra("game_status", jsonObj.getString("game_status"));
                            startActivity(intent);
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);

                        } else {
                            // A game that is not open for codes 2 and 7 gives no message; the user
                            // simply stays on this screen.
                            pDialog.dismiss();
                        }


                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    // Only 500 gets the internal-server text; any other error code, such as 401 or
                    // 503, shows the error404 string.
                    if (response.code() != 500) {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(mainrelay, R.string.error404,
                                Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    } else {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(mainrelay, R.string.internalserver,
                                Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached when no HTTP response arrives, such as on a network error, or when the
                // body cannot be converted.
                Snackbar snackbar = Snackbar.make(mainrelay, R.string.serverError,
                        Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });

    }


}
