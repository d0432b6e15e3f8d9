/*
 * Retrofit service whose single call issues GET /app/getAds with appKey as a query parameter and
 * returns an unexecuted Call of AdDataResponse.
 */
package com.evmerel.digitaldiary.datalayers.retrofit;

import com.common.module.model.AdDataResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("/app/getAds")
    Call<AdDataResponse> getServerAdsUsingAppKey(@Query("appKey") String appKey);

}
