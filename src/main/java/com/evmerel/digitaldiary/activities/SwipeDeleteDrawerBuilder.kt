/*
 * Subclasses SwipeActionDrawer.Builder without adding anything. It narrows the context parameter
 * to AllDiariesActivity and passes every argument unchanged to the parent builder.
 */
package com.evmerel.digitaldiary.activities

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.evmerel.digitaldiary.utils.SwipeActionDrawer

class SwipeDeleteDrawerBuilder(
    context: AllDiariesActivity,
    canvas: Canvas,
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    dX: Float,
    dY: Float,
    actionState: Int,
    isCurrentlyActive: Boolean
) : SwipeActionDrawer.Builder(context, canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
