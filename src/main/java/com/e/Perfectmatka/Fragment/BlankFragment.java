/*
 * Inflates the home layout and, each time the fragment is created, posts the app key to
 * apireviewstatus. The answer arrives on the main thread and is stored in the static rvstatus,
 * which other screens read.
 */
package com.e.Perfectmatka.Fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.e.Perfectmatka.R;
import com.e.Perfectmatka.networkcall.CommonUrl;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home tab. It asks the backend for the review status that Home's gated entries read.
 */
public class BlankFragment extends Fragment {

    /**
     * "0" shows "Coming Soon" for Starline, dashboard and winning history. It stays "0" until the
     * backend answers.
     */
    public static String rvstatus = "0";

    public BlankFragment() {
        super(R.layout.fragment_blank);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_key", "YOUR_APP_KEY");

        CommonUrl.getGoogleApi().apireviewstatus(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is turned back into text and parsed with org.json, so a
                        // missing status or rvstatus key throws JSONException, which is printed
                        // and leaves rvstatus unchanged.
                        JSONObject jsonObj = new JSONObject(new Gson().toJson(response.body()));
                        // Only a status of "true" replaces the value:
                        // {"status":"true","rvstatus":"1"} sets it to "1", while status "false"
                        // keeps the old value.
                        if (jsonObj.getString("status").equals("true")) {
                            rvstatus = jsonObj.getString("rvstatus");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The entries stay as they were.
            }
        });
    }
}
