/*
 * Declares the form-encoded POSTs to logout and update_language, as paths relative to the Retrofit
 * base address, each giving back the raw response body.
 */
package com.ixrilix.tripStatus.network;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's web services, relative to the base address. Each posts its fields form-encoded.
 */
public interface MyApiEndpointInterface {

    /**
     * Retrofit throws if a FieldMap key or value is null, so every field must be set.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<ResponseBody> logout(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("update_language")
    Call<ResponseBody> updateLanguage(@FieldMap Map<String, Object> params);
}
