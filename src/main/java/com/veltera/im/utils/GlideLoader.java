package com.veltera.im.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Image loading of the im screens with Glide.
 */
public class GlideLoader {

    /** An avatar, centre-cropped with corners rounded by radius dp (a large radius gives a circle). */
    public static void LoderAvatar(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context, radius)).into(imageView);
    }

    /** A video's thumbnail (a picture, or a frame of a local video file). */
    public static void LoderThumbnailImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /** A picture centre-cropped with corners rounded by radius dp. */
    public static void LoderImage(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context, radius)).into(imageView);
    }

    /** A picture shown whole inside its view. */
    public static void LoderGalleryImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    private static class RoundTransform extends BitmapTransformation {

        private final float radius;

        RoundTransform(Context context, int radiusDp) {
            super(context);
            radius = UnitUtils.dip2px(context, radiusDp);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            return "RoundTransform" + radius;
        }
    }
}
