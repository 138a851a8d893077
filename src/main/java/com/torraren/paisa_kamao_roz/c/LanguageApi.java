/*
 * Declares a GET of languages whose JSON array Gson turns into Language objects.
 */
package com.torraren.paisa_kamao_roz.c;

import com.torraren.paisa_kamao_roz.d.Language;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LanguageApi {

    @GET("languages")
    Call<List<Language>> getLanguages();
}
