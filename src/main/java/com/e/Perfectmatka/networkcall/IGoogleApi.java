/*
 * Declares the backend's POST endpoints relative to CommonUrl.BASE_URL; each takes a JsonObject
 * body and returns the raw JsonObject answer.
 */
package com.e.Perfectmatka.networkcall;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's backend. Each call posts a JSON body that carries app_key.
 */
public interface IGoogleApi {

    /**
     * The tests send game_id here and expect status and game_status back.
     */
    @POST("apicheckstarlinegamestatus")
    Call<JsonObject> apicheckstarlinegamestatus(@Body JsonObject jsonObject);

    @POST("apisubmitcontactus")
    Call<JsonObject> apisubmitcontactus(@Body JsonObject jsonObject);

    @POST("apihowtoplay")
    Call<JsonObject> apihowtoplay(@Body JsonObject jsonObject);

    @POST("apihowtoplay1")
    Call<JsonObject> apihowtoplay1(@Body JsonObject jsonObject);

    /**
     * BlankFragment stores this answer's rvstatus.
     */
    @POST("apireviewstatus")
    Call<JsonObject> apireviewstatus(@Body JsonObject jsonObject);

    /**
     * StarlineGame lists this answer's content.
     */
    @POST("apistarlinegame")
    Call<JsonObject> apistarlinegame(@Body JsonObject jsonObject);
}
