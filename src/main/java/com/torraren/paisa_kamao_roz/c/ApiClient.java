/*
 * Lazily builds one shared Retrofit instance that parses JSON with Gson and targets port 8080 on
 * the local host.
 */
package com.torraren.paisa_kamao_roz.c;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Endpoint paths such as languages resolve against this base, which Retrofit requires to end
     * in a slash.
     */
    private static final String BASE_URL = "http://localhost:8080/";
    private static Retrofit retrofit;

    public static Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
