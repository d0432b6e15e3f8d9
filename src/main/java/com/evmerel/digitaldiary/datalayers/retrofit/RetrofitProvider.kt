package com.evmerel.digitaldiary.datalayers.retrofit

import com.evmerel.digitaldiary.R
import com.evmerel.digitaldiary.application.BaseApplication
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {
    /** A service of the ad server whose address is the string resource ad_server_url. */
    fun <T> createAdService(service: Class<T>): T? =
        Retrofit.Builder()
            .baseUrl(BaseApplication.getInstance().getString(R.string.ad_server_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
}
