/*
 * Draws the image cut to a circle: the normal ImageView drawing runs into an offscreen bitmap of
 * the view's size, and that bitmap is then painted as a circle through a BitmapShader. Remote
 * http(s) Uris are handed to Glide, which loads the picture into this view; other Uris go to
 * ImageView as usual.
 */
package com.ixriza.luanchuan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 圆形头像：an ImageView that shows its picture cut to the largest circle that fits in it.
 * setImageURI also takes http(s) addresses and loads them.
 */
public class CircleImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Offscreen copy of the view's content; the shader reads from it, so redrawing into it changes
     * what the circle shows.
     */
    private Bitmap frame;
    private Canvas frameCanvas;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri != null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            // Glide is given the application context, so the load is not tied to an Activity's
            // lifecycle.
            Glide.with(getContext().getApplicationContext()).load(uri).into(this);
        } else {
            super.setImageURI(uri);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (getDrawable() == null || width <= 0 || height <= 0) {
            return;
        }
        // The bitmap, canvas and shader are rebuilt only when the view size changes; otherwise
        // they are reused on each frame.
        if (frame == null || frame.getWidth() != width || frame.getHeight() != height) {
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frameCanvas = new Canvas(frame);
            paint.setShader(new BitmapShader(frame, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        // Draw the picture as the ImageView would (scale type, padding), then show it through a
        // circle.
        frame.eraseColor(Color.TRANSPARENT);
        // The ImageView draws into frameCanvas, not the screen, applying the scale type and
        // padding; the eraseColor above clears leftovers from the previous frame first.
        super.onDraw(frameCanvas);
        // The circle fits the content area inside the padding: for a 100x80 view with padding 10,
        // radius is min(80, 60)/2 = 30 and the centre is (50, 40).
        float radius = Math.min(width - getPaddingLeft() - getPaddingRight(),
                height - getPaddingTop() - getPaddingBottom()) / 2f;
        float cx = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (height - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
