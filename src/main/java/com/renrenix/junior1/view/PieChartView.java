/*
 * Draws a pie chart as consecutive wedges, one per entry in angles, each sweeping that many
 * degrees clockwise from the top (270 degrees), inside an oval inset one pixel from the measured
 * size.
 */
package com.renrenix.junior1.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public final class PieChartView extends View
{

    int height;
    int width;
    int offsetX;
    int offsetY;
    int drawWidth;
    int drawHeight;
    /**
     * Colour i fills wedge i, so angles needs no more entries than this array has.
     */
    int colors[] = {
        0xffffffff, 0xff009cff
    };
    int angles[];

    public PieChartView(Context context, int angles[])
    {
        super(context);
        offsetX = 1;
        offsetY = 1;
        this.angles = angles;
    }

    protected final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // One-pixel inset on each side; e.g. a 100x80 view draws its oval from (1,1) to (99,79).
        drawWidth = width - 2;
        drawHeight = height - 2;
        Paint paint = new Paint();
        paint.setColor(0xffffff);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1.0F);
        int startAngle = 270;
        for(int i = 0; i < angles.length; i++)
        {
            paint.setColor(colors[i]);
            canvas.drawArc(new RectF(offsetX, offsetY, offsetX + drawWidth, offsetY + drawHeight), startAngle, angles[i], true, paint);
            // Running start angle keeps wedges touching; e.g. angles {90, 270} sweep 270 to 360
            // and then 360 to 630.
            startAngle += angles[i];
        }

    }

    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Takes the spec sizes as given, whatever the mode, and keeps them for onDraw.
        height = android.view.View.MeasureSpec.getSize(heightMeasureSpec);
        width = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
