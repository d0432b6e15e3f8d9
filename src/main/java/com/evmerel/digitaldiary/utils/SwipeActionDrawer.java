/*
 * Paints what sits behind a RecyclerView row while it is being swiped: a coloured background, an
 * optional icon and optional text, in the strip the swipe offset uncovers. A Builder creates the
 * drawer from the arguments ItemTouchHelper passes to onChildDraw, and its setters configure the
 * left side. build returns that same instance, and drawSwipeActions is then called on it for the
 * frame. Drawing picks the left side when dX is positive and the right side when dX is negative.
 * It clips the canvas to the uncovered strip and places each piece using the row bounds, the
 * per-side margins and a 16dp icon margin.
 */
package com.evmerel.digitaldiary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Helper class for drawing swipe actions (background, icon and text)
 * behind a swiped RecyclerView item.
 */

public class SwipeActionDrawer {

    /**
     * Right-side text settings: null or empty text draws nothing, and the size is stored in
     * rightTextUnit units and converted to pixels only when drawing.
     */
    private String rightText = null;
    private float rightTextSize = 14;
    private int rightTextUnit = TypedValue.COMPLEX_UNIT_SP;
    private int rightTextColor = Color.DKGRAY;
    private Typeface rightTypeface = Typeface.SANS_SERIF;

    private String leftText = null;
    private float leftTextSize = 14;
    private int leftTextUnit = TypedValue.COMPLEX_UNIT_SP;
    private int leftTextColor = Color.DKGRAY;
    /**
     * Copies rightTypeface, which works because field initializers run in declaration order and
     * rightTypeface is already set above.
     */
    private Typeface leftTypeface = rightTypeface;

    /**
     * A colour of 0 means no background is drawn on that side.
     */
    private int rightBackgroundColor = 0;
    private int leftBackgroundColor = 0;

    /**
     * Drawable resource IDs; 0 means no icon.
     */
    private int rightIconRes = 0;
    private int leftIconRes = 0;

    /**
     * Null keeps the icon's own colours; any other value replaces them through SRC_IN.
     */
    private Integer rightIconTint = null;
    private Integer leftIconTint = null;

    /**
     * The left background is rounded only when cornerRadiusSet is non-zero, and the right one only
     * when cornerRadius is non-zero; both sides use cornerRadius as the radius.
     */
    private float cornerRadius = 0;
    private float cornerRadiusSet = 0;

    /**
     * Margins in pixels: index 0 trims the top, index 2 the bottom, and index 1 the outer side
     * edge (the row's left edge for the left side, its right edge for the right side).
     */
    private int[] rightMargins = new int[] {0, 0, 0};
    private int[] leftMargins = new int[] {0, 0, 0};

    /**
     * These mirror the onChildDraw arguments for one frame, so a drawer describes a single draw
     * call.
     */
    private RecyclerView recyclerView;
    private int actionState;
    private float dX;
    private float dY;
    private boolean isCurrentlyActive;
    /**
     * Pixel value of 16dp, truncated to int; at density 2.0 it is 32.
     */
    private int iconMargin;



    private SwipeActionDrawer() {
    }


    public void setLeftIcon(int leftIconRes) {
        this.leftIconRes = leftIconRes;
    }


    public void setLeftBackground(int leftBackgroundColor) {
        this.leftBackgroundColor = leftBackgroundColor;
    }

    private Canvas canvas;
    private RecyclerView.ViewHolder viewHolder;


    /**
     * Builder class
     *
     * canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive
     * parameters are necessary everything else is optional
     *
     */
    public static class Builder {
        /**
         * Every setter changes this one drawer, so build returns the same configured instance, not
         * a copy.
         */
        private SwipeActionDrawer drawer;

        @Deprecated
        public Builder(Context context, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                       float dX, float dY, int actionState, boolean isCurrentlyActive) {
         // The context argument is ignored; the drawer takes its context from recyclerView.
         this(canvas, recyclerView, viewHolder,dX, dY, actionState, isCurrentlyActive);
        }

        public Builder(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                       float dX, float dY, int actionState, boolean isCurrentlyActive) {
            SwipeActionDrawer drawer = new SwipeActionDrawer(canvas, recyclerView,
                    viewHolder, dX, dY, actionState, isCurrentlyActive);

            this.drawer = drawer;
        }


        /**
         * sets left background for swipe (when swiped towards right)
         */
        public Builder setLeftBackground(int leftBackgroundColor) {
            this.drawer.setLeftBackground(leftBackgroundColor);
            return this;
        }


        /**
         * sets resource for left icon (when swiped towards right)
         */
        public Builder setLeftIcon(int leftIconRes) {
            this.drawer.setLeftIcon(leftIconRes);
            return this;
        }


        public SwipeActionDrawer build() {
            return drawer;
        }
    }

    /**
     * recyclerView must be non-null, since its resources are read here to size iconMargin.
     */
    public SwipeActionDrawer(Canvas canvas, RecyclerView recyclerView,
                             RecyclerView.ViewHolder viewHolder, float dX, float dY,
                             int actionState, boolean isCurrentlyActive) {
        this();

        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.dY = dY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;

        iconMargin = (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                        recyclerView.getContext().getResources().getDisplayMetrics());
    }


    /**
     * Draws swipe actions on canvas
     */
    public void drawSwipeActions() {

        try {

            // Only swipe frames are painted; drag or idle states return with nothing drawn.
            if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
                return;
            }

            // A positive dX uncovers the row's left side; a dX of exactly 0 matches neither branch
            // and draws nothing.
            if (dX > 0) {

                // Clipping to the uncovered strip keeps the background, icon and text from
                // painting under the part of the row that has not moved away.
                canvas.clipRect(viewHolder.itemView.getLeft(), viewHolder.itemView.getTop(),
                        viewHolder.itemView.getLeft() + (int) dX, viewHolder.itemView.getBottom());

                if (leftBackgroundColor != 0) {
                    if (cornerRadiusSet != 0) {

                        GradientDrawable background = new GradientDrawable();
                        background.setColor(leftBackgroundColor);

                        background.setBounds(viewHolder.itemView.getLeft() + leftMargins[1],
                                viewHolder.itemView.getTop() + leftMargins[0],
                                viewHolder.itemView.getLeft() + (int) dX,
                                viewHolder.itemView.getBottom() - leftMargins[2]);

                        // GradientDrawable radii go top-left, top-right, bottom-right, bottom-left
                        // as x,y pairs, so only the outer left corners are rounded.
                        background.setCornerRadii(new float[] {
                                cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius
                        });

                        background.draw(canvas);

                    } else {
                        ColorDrawable backgroundDrawable = new ColorDrawable(leftBackgroundColor);
                        backgroundDrawable.setBounds(viewHolder.itemView.getLeft() + leftMargins[1],
                                viewHolder.itemView.getTop() + leftMargins[0],
                                viewHolder.itemView.getLeft() + (int) dX,
                                viewHolder.itemView.getBottom() - leftMargins[2]);

                        backgroundDrawable.draw(canvas);
                    }
                }

                int leftIconHeight = 0;
                // The icon appears only once the swipe passes iconMargin, for example more than
                // 32px at density 2.0.
                if (leftIconRes != 0 && dX > iconMargin) {

                    Drawable leftIcon = ContextCompat.getDrawable(this.recyclerView.getContext(),
                            leftIconRes);

                    if (leftIcon != null) {
                        leftIconHeight = leftIcon.getIntrinsicHeight();
                        int halfIcon = leftIconHeight / 2;
                        // Centres the icon vertically: for a row from 100 to 300 and a 48px icon,
                        // top is 100 + (100 - 24) = 176.
                        int top =(viewHolder.itemView.getTop() + ((viewHolder.itemView.getBottom() - viewHolder.itemView.getTop()) / 2 - halfIcon));

                        leftIcon.setBounds(viewHolder.itemView.getLeft() + iconMargin + leftMargins[1],
                                top,
                                viewHolder.itemView.getLeft() + iconMargin + leftMargins[1] + leftIcon.getIntrinsicWidth(),
                                top + leftIcon.getIntrinsicHeight());

                        if (leftIconTint != null) {
                            leftIcon.setColorFilter(leftIconTint, PorterDuff.Mode.SRC_IN);
                        }

                        leftIcon.draw(canvas);
                    }
                }

                // Text waits until dX clears iconMargin plus the icon height, and that height is 0
                // when no icon was drawn.
                if (leftText != null && leftText.length() > 0 && dX > iconMargin +
                        leftIconHeight) {

                    Paint textPaint = new TextPaint();

                    textPaint.setAntiAlias(true);
                    textPaint.setTextSize(
                            TypedValue.applyDimension(leftTextUnit, leftTextSize,
                                    recyclerView.getContext().getResources().getDisplayMetrics()));

                    textPaint.setColor(leftTextColor);
                    textPaint.setTypeface(leftTypeface);
                    // Putting the baseline at the row midpoint plus half the text size roughly
                    // centres the glyphs; a row from 100 to 300 with 28px text gives 214.
                    double vertical = viewHolder.itemView.getTop() + (viewHolder.itemView.getBottom()
                            - viewHolder.itemView.getTop()) / 2.0;
                    vertical += textPaint.getTextSize() / 2;

                    // With iconMargin 32, no side margin and a 48px icon, the text starts 32 + 48
                    // + 16 = 96px from the row's left edge; with no icon it starts at 32.
                    canvas.drawText(leftText,
                            viewHolder.itemView.getLeft() + iconMargin + leftMargins[1] + leftIconHeight
                            + (leftIconHeight > 0 ? iconMargin / 2 : 0), (int) vertical, textPaint);

                }

            } else if (dX < 0) {

                // dX is negative here, so right + dX is the left edge of the uncovered strip.
                canvas.clipRect(viewHolder.itemView.getRight() + (int) dX, viewHolder.itemView.getTop(),
                        viewHolder.itemView.getRight(), viewHolder.itemView.getBottom());

                if (rightBackgroundColor != 0) {
                    if (cornerRadius != 0) {

                        GradientDrawable background = new GradientDrawable();
                        background.setColor(rightBackgroundColor);

                        background.setBounds(viewHolder.itemView.getRight() + (int) dX, viewHolder.itemView.getTop() + rightMargins[0],
                                viewHolder.itemView.getRight() - rightMargins[1], viewHolder.itemView.getBottom() - rightMargins[2]);
                        // Rounds only the outer right corners, top-right and bottom-right.
                        background.setCornerRadii(new float[] {0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0});

                        background.draw(canvas);

                    } else {
                        ColorDrawable backgroundDrawable = new ColorDrawable(rightBackgroundColor);
                        backgroundDrawable.setBounds(viewHolder.itemView.getRight() + (int) dX, viewHolder.itemView.getTop() + rightMargins[0],
                                viewHolder.itemView.getRight() - rightMargins[1], viewHolder.itemView.getBottom() - rightMargins[2]);

                        backgroundDrawable.draw(canvas);
                    }
                }

                // Stays at the row's right edge when no icon is drawn, and the text step below
                // then uses a full iconMargin gap.
                int rightIconHorizontalPosition = viewHolder.itemView.getRight();
                int rightIconHeight = 0;
                if (rightIconRes != 0 && dX < -iconMargin) {
                    Drawable rightIcon = ContextCompat.getDrawable(this.recyclerView.getContext(),
                            rightIconRes);

                    if (rightIcon != null) {
                        rightIconHeight = rightIcon.getIntrinsicHeight();

                        int iconHeight = rightIcon.getIntrinsicHeight();
                        int halfIcon = iconHeight / 2;
                        int top = viewHolder.itemView.getTop() + ((viewHolder.itemView.getBottom() - viewHolder.itemView.getTop()) / 2 - halfIcon);
                        // The icon box is as wide as its intrinsic height rounded down to even:
                        // with the row's right edge at 1080, iconMargin 32, no margin and a 48px
                        // icon, it spans x from 1000 to 1048.
                        rightIconHorizontalPosition = viewHolder.itemView.getRight() - iconMargin - rightMargins[1] - (halfIcon * 2);
                        rightIcon.setBounds(rightIconHorizontalPosition,
                                top,
                                viewHolder.itemView.getRight() - iconMargin - rightMargins[1],
                                top + rightIcon.getIntrinsicHeight());

                        if (rightIconTint != null) {
                            rightIcon.setColorFilter(rightIconTint, PorterDuff.Mode.SRC_IN);
                        }

                        rightIcon.draw(canvas);
                    }
                }

                // Text needs the swipe to exceed iconMargin, the right margin and the icon height
                // together.
                if (rightText != null && rightText.length() > 0 && dX < -iconMargin - rightMargins[1] - rightIconHeight) {

                    Paint textPaint = new TextPaint();

                    textPaint.setAntiAlias(true);
                    textPaint.setTextSize(
                            TypedValue.applyDimension(rightTextUnit, rightTextSize,
                                    recyclerView.getContext().getResources().getDisplayMetrics()));

                    textPaint.setColor(rightTextColor);
                    textPaint.setTypeface(rightTypeface);

                    float textWidth = textPaint.measureText(rightText);

                    double vertical = viewHolder.itemView.getTop() + (viewHolder.itemView.getBottom()
                            - viewHolder.itemView.getTop()) / 2.0;
                    vertical += textPaint.getTextSize() / 2;

                    // Right-aligns the text with a half-iconMargin gap before the icon, or a full
                    // iconMargin gap before the row edge: 1080 - 100 - 32 = 948 for 100px-wide
                    // text and no icon.
                    canvas.drawText(rightText,
                            rightIconHorizontalPosition - textWidth - (rightIconHorizontalPosition == viewHolder.itemView.getRight() ? iconMargin : iconMargin / 2), (int) vertical, textPaint);

                }
            }

        } catch (Exception e) {
            // Any exception while drawing is logged under the class name and swallowed, so it does
            // not reach the caller.
            Log.e(this.getClass().getName(), e.getMessage());
        }

    }
}
