package com.common.module.utils

import android.content.Context

/** Screen width in pixels; dialogs size themselves from it. Set in BaseApplication.onCreate. */
var SCREEN_WIDTH: Int = 0

fun setBaseWindowDimensions(context: Context) {
    SCREEN_WIDTH = context.resources.displayMetrics.widthPixels
}
