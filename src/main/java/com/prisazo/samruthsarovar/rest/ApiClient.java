/*
 * Builds one Retrofit instance on first use, with the base URL from the app's string resources and
 * a Gson converter. Both getters return that same instance.
 */
package com.prisazo.samruthsarovar.rest;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.utils.MainApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // The first call reads the base URL through MainApplication's context, so it needs
        // MainApplication.onCreate to have run already.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(MainApplication.getContext().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getClientGallery() {
        return getClient();
    }
}
