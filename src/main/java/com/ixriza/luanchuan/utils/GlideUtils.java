/*
 * Thin wrappers over Glide that load URLs, local paths, files or resource ids into ImageViews,
 * mostly with centerCrop. Overloads without a Context use mContext, which is taken once from
 * MyApplication.getInstance() when the class loads, so those requests are tied to the application
 * rather than to an activity's lifecycle. The Context overloads let the caller bind loading to its
 * own screen. Other variants add an error image, a placeholder, skipping both caches, or rounded
 * corners.
 */
package com.ixriza.luanchuan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixriza.luanchuan.app.MyApplication;

import java.io.File;

public class GlideUtils {
    /**
     * MyApplication.getInstance() must already return the application when GlideUtils is first
     * used, because this value is read only once.
     */
    private static Context mContext = MyApplication.getInstance();

    public static void load(String url,ImageView imageView) {
        Glide.with(mContext).load(url).centerCrop().into(imageView);
    }
    public static void loadSdcard(String path, ImageView imageView){
        Glide.with(mContext).load("file:///"+path).centerCrop().into(imageView);
    }
    public static void load(File file,ImageView imageView) {
        Glide.with(mContext).load(file).centerCrop().into(imageView);
    }
    public static void load(int resourceId,ImageView imageView) {
        Glide.with(mContext).load(resourceId).centerCrop().into(imageView);
    }
    public static void load(String url,int error,ImageView imageView) {
        Glide.with(mContext).load(url).error(error).centerCrop().into(imageView);
    }
    public static void load(int resourceId,int error,ImageView imageView) {
        Glide.with(mContext).load(resourceId).error(error).centerCrop().into(imageView);
    }
    public static void load(Context context, String url,ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
    public static void load(Context context, int resourceId,ImageView imageView) {
        Glide.with(context).load(resourceId).centerCrop().into(imageView);
    }
    public static void load(Context context, String url,int defaultResourceId,ImageView imageView) {
        Glide.with(context).load(url).placeholder(defaultResourceId).centerCrop().into(imageView);
    }

    public static void loadNoCache(Context context, String url,int defaultResourceId,ImageView imageView) {
        //跳过内存缓存,DiskCacheStrategy.NONE
        Glide.with(context).load(url).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(defaultResourceId).into(imageView);
    }

    //有圆角的图片
    public static void loadWithRadius(Context context, String url,int defaultResourceId,int radius,ImageView imageView) {
        // Here defaultResourceId is used as the error image, not a placeholder.
        // GlideRoundTransform is the only transformation, with no centerCrop.
        Glide.with(context).load(url).error(defaultResourceId).transform(new BitmapTransformation[]{new GlideRoundTransform(context, radius)}).into(imageView);
    }

    public static void load(Context context, int resourceId,int error,ImageView imageView) {
        Glide.with(context).load(resourceId).error(error).centerCrop().into(imageView);
    }
    public static void loadSdcard(Context context, String path, ImageView imageView){
        Glide.with(context).load("file:///"+path).centerCrop().into(imageView);
    }
}
