/*
 * Loads the how-to-play text and video link from the server and displays them: onCreate sets up
 * views, the progress dialog and the service, then calls apihowtoplay, which posts a JSON body
 * through the apihowtoplay endpoint. A reply with status "true" feeds each element of the content
 * array into the WebView as HTML and into tvlink as text. A tap on tvlink opens the link in
 * whatever app handles ACTION_VIEW. Each failing branch dismisses the dialog, and every one except
 * a JSON parse error shows a red snackbar.
 */
package com.e.Perfectmatka;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e.Perfectmatka.Utility.Utility;
import com.e.Perfectmatka.networkcall.CommonUrl;
import com.e.Perfectmatka.networkcall.IGoogleApi;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Howtoplay extends BaseActivity {
    IGoogleApi mservice;
    ProgressDialog pDialog;
    WebView tvjobcontent1;
    ImageView imgback;
    TextView tvlink;
    RelativeLayout mainrelay;

    SharedPreferences prefs;
    String userid;
    String howtoplaycontent = "";
    /**
     * Empty until a reply arrives; a tap on tvlink reads video_link at that moment.
     */
    String video_link = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtoplay);
        tvjobcontent1 = findViewById(R.id.tvjobcontent1);
        tvlink = findViewById(R.id.tvlink);
        mainrelay = findViewById(R.id.mainrelay);

        pDialog= Utility.progressDialog(this);
        // Dismissed right after creation; apihowtoplay shows it again while the request is
        // pending.
        pDialog.dismiss();
        mservice = CommonUrl.getGoogleApi();

        prefs = getSharedPreferences("MyPrf", MODE_PRIVATE);
        userid = prefs.getString("userid", null);

        imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video_link)));
            }
        });

        apihowtoplay();
    }

    private void apihowtoplay() {
        pDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_key","YOUR_APP_KEY");

        // Retrofit runs the call in the background and calls back on the main thread, which lets
        // the callbacks touch views.
        mservice.apihowtoplay(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // Round-trips the Gson body through text into an org.json JSONObject; a
                        // null body becomes the text "null", which throws a JSONException handled
                        // by the catch.
                        JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                        pDialog.dismiss();
                        if(object.getString("status").equals("true")){
                            pDialog.dismiss();
                            JSONArray jsonArray = object.getJSONArray("content");
                            // Later elements overwrite earlier ones, so only the last element is
                            // shown; with an empty array the WebView and tvlink keep their
                            // previous state.
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                howtoplaycontent = jsonObject1.getString("how_to_play_content");
                                // getString throws when video_link is missing, ending the loop in
                                // the catch; the views keep what earlier elements set, while
                                // howtoplaycontent already holds this element's HTML.
                                video_link = jsonObject1.getString("video_link");
                                // A null base URL makes the HTML load as about:blank, so relative
                                // links in it have no page address to resolve against.
                                tvjobcontent1.loadDataWithBaseURL(null,howtoplaycontent, "text/html", "utf-8", null);
                                tvlink.setText(video_link);
                            }
                        }
                        else {
                            pDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(mainrelay,
                                            object.getString("msg")
                                            , Snackbar.LENGTH_LONG);
                            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                            snackbar.show();
                        }
                    } catch (JSONException e) {
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    // HTTP 500 maps to the internal-server message; every other unsuccessful code,
                    // for example 403, maps to the error404 message.
                    if (response.code() == 500) {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(mainrelay
                                        , R.string.internalserver, Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    } else {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(mainrelay
                                        , R.string.error404, Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar snackbar = Snackbar
                        .make(mainrelay
                                , R.string.serverError, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();

                pDialog.dismiss();

            }
        });

    }
}
