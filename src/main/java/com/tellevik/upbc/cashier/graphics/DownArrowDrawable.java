/*
 * Draws a filled arrow pointing down that fills its bounds, using the paint inherited from
 * PaintDrawable. The path is cached and rebuilt only when the width or height changes.
 */
package com.tellevik.upbc.cashier.graphics;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.scwang.smart.drawable.PaintDrawable;

public class DownArrowDrawable extends PaintDrawable {

    /**
     * These start at 0, so the first draw with non-empty bounds builds the path.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;
    private Path path = new Path();

    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // 尺寸变化时重新构建箭头路径
        if (lastWidth != width || lastHeight != height) {
            // The stem is 30/225 of the width in integer math. For example, a width of 225 gives
            // 30 and a width of 100 gives 13.
            int stemWidth = (int) (width * 30 / 225);
            path.reset();
            // 0.70710677 is cos 45°. aslope is the stem width projected onto a 45° wing, and
            // tlength is the wing's thickness measured along the centre line. For example, a stem
            // of 30 gives about 21.2 and 42.4.
            float aslope = stemWidth * 0.70710677f;
            float tlength = stemWidth / 0.70710677f;
            // The outline starts at the tip at bottom centre and goes to the left wing end at mid
            // height. It steps back by the wing thickness, runs into the stem, crosses the top,
            // and mirrors down the right side.
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(0 + aslope, height / 2f - aslope);
            path.lineTo(width / 2f - stemWidth / 2f, height - tlength - stemWidth / 2f);
            path.lineTo(width / 2f - stemWidth / 2f, 0);
            path.lineTo(width / 2f + stemWidth / 2f, 0);
            path.lineTo(width / 2f + stemWidth / 2f, height - tlength - stemWidth / 2f);
            path.lineTo(width - aslope, height / 2f - aslope);
            path.lineTo(width, height / 2f);
            path.close();
            lastWidth = width;
            lastHeight = height;
        }

        canvas.drawPath(path, mPaint);
    }
}
