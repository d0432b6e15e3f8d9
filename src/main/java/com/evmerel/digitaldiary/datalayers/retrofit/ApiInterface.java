package com.evmerel.digitaldiary.datalayers.retrofit;

import com.common.module.model.AdDataResponse;

import i5.f_2;
import i5.t_2;

import retrofit2.Call;

/**
 * Each call returns a Retrofit Call, which the caller must execute or enqueue.
 */
public interface ApiInterface {

    @f_2("/app/getAds")
    Call<AdDataResponse> getServerAdsUsingAppKey(@t_2("appKey") String appKey);

}
