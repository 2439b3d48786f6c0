/*
 * Loads URLs into ImageViews through Glide with MyApp.sMyApp as the request context, and clears
 * Glide's caches. Each load method sets its own mix of placeholder, transform, cache and size
 * options, and none of them keeps state between calls.
 */
package com.evnora.zjyb.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evnora.util.dp2px
import com.evnora.zjyb.MyApp
import com.evnora.zjyb.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 图片加载工具类(Glide)、清除缓存
 */
object GlideUtil {

    fun loadImage(url: String, imageView: ImageView) {
        // The same placeholder shows while loading and on failure, and dontAnimate drops Glide's
        // fade-in.
        Glide.with(MyApp.sMyApp).load(url).dontAnimate().placeholder(R.mipmap.app_placeholder)
                .error(R.mipmap.app_placeholder)
                .into(imageView)
    }

    fun loadCircleImage(url: String, imageView: ImageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap. The
        // result is a rectangle with corners of dp2px(4f), not a circle.
        Glide.with(MyApp.sMyApp).load(url)
                .apply(
                        RequestOptions().placeholder(R.mipmap.app_placeholder)
                                .error(R.mipmap.app_placeholder)
                                .transform(
                                        MultiTransformation(
                                                CenterCrop(),
                                                RoundedCorners(dp2px(4f))
                                        )
                                )
                                .diskCacheStrategy(
                                        DiskCacheStrategy.ALL
                                )
                ).dontAnimate().into(imageView)
    }

    /**加载图片不使用缓存*/
    fun loadImageNoCache(url: String, imageView: ImageView) {
        // Memory and disk caches are both skipped, so every call fetches the URL again, and no
        // placeholder or error image is set.
        Glide.with(MyApp.sMyApp).load(url).skipMemoryCache(true)
                .diskCacheStrategy(
                        DiskCacheStrategy.NONE
                ).into(imageView)
    }

    fun loadSizeImage(url: String, imageView: ImageView, size: Int) {
        // override(size) sets both target width and height, so 200 asks for a 200 by 200 pixel
        // image.
        Glide.with(MyApp.sMyApp).load(url).override(size).into(imageView)
    }

    /** 磁盘缓存在IO线程清除，内存缓存在当前线程清除 */
    fun clearCache() {
        CoroutineScope(Dispatchers.IO).launch {
            Glide.get(MyApp.sMyApp).clearDiskCache()
        }
        // Glide requires clearMemory on the main thread, so clearCache must be called from it.
        // This call does not wait for the disk clear started above.
        Glide.get(MyApp.sMyApp).clearMemory()
    }

}
