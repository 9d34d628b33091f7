/*
 * Records the user's finger strokes as a single Path in view coordinates and draws it in red over
 * the image. getModifiedBitmap maps that path back onto the image's own pixels and burns it into a
 * copy. The path keeps growing across touches, and nothing in this class clears it. isDrawing
 * becomes true on the first move, so callers can tell whether anything was drawn.
 */
package com.garsario.majic.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user draws strokes on, to mark what a process should remove.
 */
public class ValidateImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isDrawing = false;

    public ValidateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 40 pixels in view space; getModifiedBitmap rescales this width for the bitmap.
        paint.setStrokeWidth(40);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down event only moves the pen, so a tap with no move draws nothing and leaves
                // isDrawing false.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                isDrawing = true;
                invalidate();
                break;
        }
        // Returning true for every event keeps the gesture's MOVE events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super, so the strokes sit on top of the image.
        canvas.drawPath(path, paint);
    }

    public boolean getIsDrawing() {
        return isDrawing;
    }

    /**
     * The photo at its own size with the strokes drawn on it, mapped from view to bitmap points.
     */
    public Bitmap getModifiedBitmap() {
        // The drawable must be a BitmapDrawable, or this cast throws.
        Bitmap photo = ((BitmapDrawable) getDrawable()).getBitmap();
        Rect bounds = getDrawable().getBounds();
        Matrix toBitmap = new Matrix();
        // The image matrix maps drawable space to the view's content area, so its inverse maps
        // touch points back.
        getImageMatrix().invert(toBitmap);
        // Touch points include the padding, so the padding is subtracted before the inverse is
        // applied.
        toBitmap.preTranslate(-getPaddingLeft(), -getPaddingTop());
        // Drawable bounds can differ from the bitmap's pixel size; for example, bounds 500 wide
        // over a 1000-pixel bitmap scale x by 2.
        toBitmap.postScale(photo.getWidth() / (float) bounds.width(), photo.getHeight() / (float) bounds.height());
        Path marks = new Path(path);
        marks.transform(toBitmap);
        Paint bitmapPaint = new Paint(paint);
        // mapRadius scales the width by the matrix's scale; for example, an image shown at half
        // size maps 40 view pixels to 80 bitmap pixels.
        bitmapPaint.setStrokeWidth(toBitmap.mapRadius(paint.getStrokeWidth()));
        // A mutable copy, so the drawable's own bitmap is never drawn on.
        Bitmap marked = photo.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(marked).drawPath(marks, bitmapPaint);
        return marked;
    }
}
