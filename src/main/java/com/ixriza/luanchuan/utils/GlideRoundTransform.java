/*
 * A Glide bitmap transformation that draws the source through a clamped shader as one rounded
 * rectangle on a same-sized ARGB_8888 bitmap, so pixels outside the corners stay transparent. The
 * pixel radius is fixed at construction and is also part of the cache id.
 */
package com.ixriza.luanchuan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Description - Glide圆角图片：按dp给的圆角半径把图片四个角裁成圆角，半径不小于边长一半时即为圆形
 */
public class GlideRoundTransform extends BitmapTransformation {

    //圆角半径，px
    private float radius;

    /**
     * @param dp 圆角半径，单位dp
     */
    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // For example, 8 dp on a screen with density 3 gives a radius of 24 px.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        // The output keeps the source size; outWidth and outHeight are not used.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        //Glide 3的pool.get返回的复用图已清成透明
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        //半径超过短边一半时按短边一半画，得到圆形/胶囊形
        float r = Math.min(radius, Math.min(width, height) / 2f);
        canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        // The rounded pixel radius is part of the id, so transforms with different radii are
        // cached separately.
        return getClass().getName() + Math.round(radius);
    }
}
