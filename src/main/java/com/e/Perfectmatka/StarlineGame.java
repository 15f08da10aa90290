/*
 * Fetches the starline games once on create and lists their names. titles and gameids are parallel
 * lists filled from the same content entries, so a row's position picks both its name and its id
 * for the next screen. The list adapter wraps titles itself, and the dialog shows only while the
 * request runs. Each failure path ends in a red snackbar anchored on mainrelay.
 */
package com.e.Perfectmatka;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.e.Perfectmatka.Utility.Utility;
import com.e.Perfectmatka.networkcall.CommonUrl;
import com.e.Perfectmatka.networkcall.IGoogleApi;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the server's starline games. A tap opens DashboardStarline with the game's name as
 * "title" and its server game id as "id".
 */
public class StarlineGame extends BaseActivity {

    IGoogleApi mservice;
    ProgressDialog pDialog;
    LinearLayout mainrelay;
    ImageView imgback;
    ListView lvgames;
    ArrayList<String> titles = new ArrayList<>();
    /**
     * Same index as titles: entry i of both comes from content element i.
     */
    ArrayList<String> gameids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_game);
        mainrelay = findViewById(R.id.mainrelay);
        imgback = findViewById(R.id.imgback);
        lvgames = findViewById(R.id.lvgames);

        // The helper already shows the dialog, so it is dismissed at once and shown again only
        // when the request starts.
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        // Set before apistarlinegame runs, which uses it.
        mservice = CommonUrl.getGoogleApi();

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        lvgames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StarlineGame.this, DashboardStarline.class);
                // Content [{"game_name":"10:00 AM","game_id":"12"}] gives row 0 the title "10:00
                // AM" and the id "12".
                intent.putExtra("title", titles.get(position));
                intent.putExtra("id", gameids.get(position));
                startActivity(intent);
            }
        });

        apistarlinegame();
    }

    private void apistarlinegame() {
        pDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_key", "YOUR_APP_KEY");

        mservice.apistarlinegame(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Dismissed first so the dialog closes on every branch below.
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                        if (object.getString("status").equals("true")) {
                            JSONArray jsonArray = object.getJSONArray("content");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject game = jsonArray.getJSONObject(i);
                                titles.add(game.getString("game_name"));
                                gameids.add(game.getString("game_id"));
                            }
                            // Set only after the whole array has parsed. If an entry lacks a key,
                            // the loop throws, the list stays empty and the error is only printed.
                            lvgames.setAdapter(new ArrayAdapter<>(StarlineGame.this,
                                    android.R.layout.simple_list_item_1, titles));
                        } else {
                            showError(Snackbar.make(mainrelay, object.getString("msg"), Snackbar.LENGTH_LONG));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (response.code() == 500) {
                    showError(Snackbar.make(mainrelay, R.string.internalserver, Snackbar.LENGTH_LONG));
                } else {
                    showError(Snackbar.make(mainrelay, R.string.error404, Snackbar.LENGTH_LONG));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                // Reached when no usable HTTP answer arrives, for example when the server is down
                // or the body can't be read as JSON.
                showError(Snackbar.make(mainrelay, R.string.serverError, Snackbar.LENGTH_LONG));
            }
        });
    }

    private void showError(Snackbar snackbar) {
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
        snackbar.show();
    }
}
