/*
 * Builds the Retrofit client for the backend from the mutable BASE_URL, with Gson converting
 * bodies to and from JsonObject.
 */
package com.e.Perfectmatka.networkcall;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommonUrl {

    /**
     * Where the backend is: by default the replacement in stubs/backend on this machine.
     */
    public static String BASE_URL = "http://localhost:8077/";

    /**
     * Callbacks run on the main thread, as the screens touch their views there.
     */
    public static IGoogleApi getGoogleApi() {
        Handler main = new Handler(Looper.getMainLooper());
        // A fresh client is built on each call, so a changed BASE_URL reaches every later call, as
        // the tests' Backend relies on.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(IGoogleApi.class);
    }
}
