/*
 * Flow layout for tag chips. setTags rebuilds one child per tag, and the spacing field serves as
 * both the horizontal gap between chips and the vertical gap between rows. onMeasure and onLayout
 * apply the same wrapping rule, so the rows that are laid out match the measured height. The click
 * listener is read at tap time, so it can be set before or after setTags.
 */
package com.evmerel.digitaldiary.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemTagsBackgroundBinding;

/**
 * Lays out one chip (item_tags_background) per tag, left to right, wrapping onto new rows. A tap on
 * a chip hands its tag to the OnTagClickListener.
 */
public class TagGroup extends ViewGroup {

    /** Told the tag of a tapped chip. */
    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    /**
     * getTags returns this list itself, so editing it adds or removes no chips; only setTags
     * rebuilds them.
     */
    private final List<String> tags = new ArrayList<>();
    /**
     * 4 dp in pixels; for example, a density of 2.0 gives 8 px.
     */
    private final int spacing = Math.round(4 * getResources().getDisplayMetrics().density);
    private OnTagClickListener onTagClickListener;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Replaces every chip with a new one in list order; a null newTags throws in addAll.
     */
    public void setTags(List<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String tag : tags) {
            ItemTagsBackgroundBinding chip = ItemTagsBackgroundBinding.inflate(inflater, this, false);
            chip.tagsName.setText(tag);
            // With no listener set, a tap does nothing.
            chip.getRoot().setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tag);
                }
            });
            addView(chip.getRoot());
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an UNSPECIFIED width there is no limit, so every chip stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check keeps at least one chip on each row, even one wider than the
            // available width, so no row is ever empty.
            if (x > 0 && x + child.getMeasuredWidth() > available) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // x carries a trailing gap, which is removed here; with chips 50 and 30 wide and a gap
            // of 8, x goes to 58 and then 96, while widest goes to 50 and then 88.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row adds its height without a trailing gap.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Measured from the left edge at 0 while x starts at the left padding, this gives the same
        // break test as onMeasure when the final width equals the measured width.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > available) {
                y += rowHeight + spacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
