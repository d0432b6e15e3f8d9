package com.common.module.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid of spanCount columns (or rows) for lists whose size follows their content. */
class WrapContentGridLayoutManager(context: Context, spanCount: Int, orientation: Int) :
    GridLayoutManager(context, spanCount, orientation, false)
