/*
 * Places visible children in rows, starting a new row when the next child would pass the inner
 * width; GONE children take no space. onMeasure and onLayout apply the same break rule, so the
 * measured height fits the positions handed out later. The spacing goes only between neighbours in
 * a row and between rows. The layout-params overrides give every child MarginLayoutParams, which
 * both passes cast to.
 */
package com.gy.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit.
 * Children keep their margins; a 5dp gap separates children and rows.
 */
public class FlowLayout extends ViewGroup {
    /**
     * 5dp rounded to the nearest pixel: density 2.75 gives 13.75 + 0.5 = 14.25, cast to 14.
     */
    private final int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // UNSPECIFIED means no limit, so nothing wraps and every visible child shares one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean firstRow = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // With zero width reported as used, each child is measured against the whole inner
            // width, whatever its place in the row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks only once it holds a child, so an over-wide child sits alone rather
            // than leaving an empty row. Limit 300, spacing 14, widths 120, 120, 80: the row
            // reaches 254, then 254 + 14 + 80 = 348 passes 300 and the third child opens row two.
            if (rowWidth > 0 && rowWidth + spacing + childWidth > maxWidth) {
                // 换行
                totalHeight += rowHeight + (firstRow ? 0 : spacing);
                firstRow = false;
                usedWidth = Math.max(usedWidth, rowWidth);
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? spacing : 0) + childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // Closes the last row, which no wrap has closed; with no visible children the size is
        // padding alone.
        if (rowWidth > 0) {
            totalHeight += rowHeight + (firstRow ? 0 : spacing);
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        // resolveSize keeps an EXACTLY size, caps the wanted size at an AT_MOST size, and
        // otherwise uses the wanted size.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x past the left padding means the row already holds a child; x already includes the
            // trailing spacing, matching the rowWidth + spacing test in onMeasure.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Margins sit inside the child's slot, and the child gets exactly its measured size.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth + spacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads layout_margin attributes from XML, so inflated children keep their margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Copying a MarginLayoutParams keeps its margins; plain params get zero margins.
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false here makes addView convert the params through generateLayoutParams
        // above.
        return p instanceof MarginLayoutParams;
    }
}
