/*
 * Crop view for a picture shown with FIT_CENTER under a square frame. The frame lives in cropRect
 * in view coordinates: it is cleared when the picture or the view size changes, laid out again in
 * onDraw, and moved or resized by onTouchEvent through findCorner, moveFrame and resizeFrame,
 * which clamp it to the picture bounds from getImageBounds. getCroppedImage maps the frame back
 * through the inverse image matrix into the picture's own pixels.
 */
package com.ixriza.luanchuan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 头像裁剪：shows the whole picture with a square crop frame over it. Dragging inside the frame
 * moves it, dragging one of its corners resizes it; the frame always stays on the picture.
 * getCroppedImage returns the part of the picture under the frame, at the picture's own
 * resolution.
 */
public class CropImageView extends ImageView {

    /**
     * Translucent black laid over the picture outside the frame.
     */
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Crop frame in view coordinates; empty until the picture is first laid out. */
    private final RectF cropRect = new RectF();
    /**
     * How far, in px, a touch may land from a frame corner and still grab it (24 dp).
     */
    private final float cornerTouchSize;
    /**
     * Smallest frame side, in px, that a resize allows (48 dp), unless the picture leaves less
     * room.
     */
    private final float minSize;
    private float lastX, lastY;
    /** -1 moves the frame, 0..3 resizes from that corner (left-top, right-top, right-bottom, left-bottom). */
    private int dragCorner;
    /**
     * Set on ACTION_DOWN inside the frame or near a corner; MOVE events are ignored while it is
     * false.
     */
    private boolean dragging;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getImageBounds and getCroppedImage rely on the image matrix, so the scale type must keep
        // the whole picture inside the view.
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted to px with the screen density.
        cornerTouchSize = 24 * density;
        minSize = 48 * density;
        shadePaint.setColor(Color.argb(140, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    /**
     * Clearing the frame makes the next onDraw place a fresh frame over the new picture.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // also called from ImageView's constructor, before cropRect exists
        if (cropRect != null) {
            cropRect.setEmpty();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // ImageView's setImageURI may not go through setImageDrawable, so the frame is cleared
        // here as well.
        cropRect.setEmpty();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Old view coordinates are invalid after a resize, so the frame is laid out again on the
        // next draw.
        cropRect.setEmpty();
    }

    /**
     * The picture's displayed bounds in view coordinates, or null without a picture.
     */
    private RectF getImageBounds() {
        // Returns null for drawables with no intrinsic size, such as plain colours, because they
        // have no bounds to map.
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The image matrix maps drawable coordinates into the content area; ImageView draws
        // shifted by the padding, so that offset is added next.
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF image = getImageBounds();
        if (image == null) {
            return;
        }
        // First placement is a centred square with 80% of the picture's shorter side: a 500x300
        // picture gets a 240 px square.
        if (cropRect.isEmpty()) {
            float side = Math.min(image.width(), image.height()) * 0.8f;
            cropRect.set(image.centerX() - side / 2, image.centerY() - side / 2,
                    image.centerX() + side / 2, image.centerY() + side / 2);
        }
        // Four rectangles shade the picture around the frame: full-width bands above and below it,
        // then the left and right strips beside it.
        canvas.drawRect(image.left, image.top, image.right, cropRect.top, shadePaint);
        canvas.drawRect(image.left, cropRect.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, image.right, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture or before the first draw has placed a frame, touches go to the
        // ImageView.
        RectF image = getImageBounds();
        if (image == null || cropRect.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are checked first, so a press on a corner resizes even though it also
                // lies inside the frame.
                dragCorner = findCorner(x, y);
                dragging = dragCorner >= 0 || cropRect.contains(x, y);
                lastX = x;
                lastY = y;
                // Returning false for a press outside the frame leaves the gesture to parents;
                // returning true is what brings the later MOVE events here.
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                if (dragCorner < 0) {
                    // Moves use the change since the last event; resizes use the finger's absolute
                    // position against the fixed opposite corner.
                    moveFrame(x - lastX, y - lastY, image);
                } else {
                    resizeFrame(x, y, image);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Corner boxes are cornerTouchSize on each side of the corner, and the first match in order
     * 0..3 wins when boxes overlap on a small frame.
     */
    private int findCorner(float x, float y) {
        float[][] corners = {
                {cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= cornerTouchSize && Math.abs(y - corners[i][1]) <= cornerTouchSize) {
                return i;
            }
        }
        return -1;
    }

    private void moveFrame(float dx, float dy, RectF image) {
        // Each shift is clamped so no edge crosses the picture: with the frame's left edge 10 px
        // right of the picture's left edge, dx = -30 becomes -10.
        dx = Math.max(image.left - cropRect.left, Math.min(dx, image.right - cropRect.right));
        dy = Math.max(image.top - cropRect.top, Math.min(dy, image.bottom - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    /**
     * The corner opposite the dragged one stays put; the side follows the finger, kept square,
     * at least minSize and inside the picture.
     */
    private void resizeFrame(float x, float y, RectF image) {
        // The anchor is the corner opposite the dragged one: corners 0 and 3 are on the left, so
        // they anchor on the right edge, and 0 and 1 anchor on the bottom.
        float anchorX = (dragCorner == 0 || dragCorner == 3) ? cropRect.right : cropRect.left;
        float anchorY = (dragCorner == 0 || dragCorner == 1) ? cropRect.bottom : cropRect.top;
        boolean towardsLeft = anchorX == cropRect.right;
        boolean towardsTop = anchorY == cropRect.bottom;
        // maxSide is the room from the anchor to the picture edge in the growth direction, on both
        // axes.
        float maxSide = Math.min(
                towardsLeft ? anchorX - image.left : image.right - anchorX,
                towardsTop ? anchorY - image.top : image.bottom - anchorY);
        // The larger of the two finger distances sets the side, so the frame stays square.
        float side = Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY));
        // The side is clamped between minSize and maxSide, and maxSide wins when the picture is
        // too small for minSize. Example: anchor (100, 100) with the picture up to 400, and the
        // finger at (350, 320), give side 250 and a frame 100..350 on both axes.
        side = Math.max(Math.min(minSize, maxSide), Math.min(side, maxSide));
        float left = towardsLeft ? anchorX - side : anchorX;
        float top = towardsTop ? anchorY - side : anchorY;
        cropRect.set(left, top, left + side, top + side);
    }

    /**
     * The part of the picture under the crop frame, or null without a picture.
     */
    public Bitmap getCroppedImage() {
        // Returns null when there is no picture or it has no intrinsic size.
        Drawable drawable = getDrawable();
        RectF image = getImageBounds();
        if (drawable == null || image == null) {
            return null;
        }
        Bitmap source;
        // Non-bitmap drawables are first drawn into a new bitmap at their intrinsic size, so the
        // crop can be read as pixels.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            source = ((BitmapDrawable) drawable).getBitmap();
        } else {
            source = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(source);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        // Before the first draw there is no frame, so the whole displayed picture is used.
        RectF frame = cropRect.isEmpty() ? new RectF(image) : new RectF(cropRect);
        // view coordinates -> drawable coordinates -> bitmap pixels
        frame.offset(-getPaddingLeft(), -getPaddingTop());
        Matrix inverse = new Matrix();
        // The inverse image matrix takes the frame from the content area back to drawable
        // coordinates.
        getImageMatrix().invert(inverse);
        inverse.mapRect(frame);
        // A bitmap's pixel size can differ from the drawable's intrinsic size after density
        // scaling: a 1000 px bitmap shown at an intrinsic 500 gives scale 2.
        float scaleX = source.getWidth() / (float) drawable.getIntrinsicWidth();
        float scaleY = source.getHeight() / (float) drawable.getIntrinsicHeight();
        Rect pixels = new Rect(Math.round(frame.left * scaleX), Math.round(frame.top * scaleY),
                Math.round(frame.right * scaleX), Math.round(frame.bottom * scaleY));
        // intersect clips pixels that rounding pushed past the bitmap; no overlap or an empty
        // result returns null.
        if (!pixels.intersect(0, 0, source.getWidth(), source.getHeight()) || pixels.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(source, pixels.left, pixels.top, pixels.width(), pixels.height());
    }
}
