package com.common.module.model

/**
 * Reply of the ad server's /app/getAds (read through Gson). BillingAdActivity caches it in a file;
 * DemoActivity shows its changeStatus.
 */
class AdDataResponse(
    val isError: Boolean = false,
    val data: List<AdData>? = null,
    val changeStatus: ChangeStatus? = null,
) {
    class AdData(val adsOfThisCategory: List<Any>? = null)

    class ChangeStatus(
        val appLogo: String? = null,
        val description: String? = null,
        val buttonText: String? = null,
        val playStoreUrl: String? = null,
    )
}
