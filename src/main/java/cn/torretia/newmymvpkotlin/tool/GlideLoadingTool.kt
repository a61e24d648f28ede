/*
 * Loads images with Glide in two ways: straight into an ImageView with optional rounded corners,
 * or as a Bitmap handed to a DataCall. Both methods take a Glide manager, load src into a request
 * builder and end with into(...), so each call starts its own asynchronous request. For a Bitmap,
 * only a successful load reaches the callback.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import cn.torretia.newmymvpkotlin.myinterface.DataCall
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 图片加载：src 为网址/路径或资源 id
 */
object GlideLoadingTool {

    /**
     * 加载圆角图片，radius 为圆角（px），小于 1 时不做圆角
     */
    fun glideLoad(imageView: ImageView, src: Any, radius: Int) {
        val manager = Glide.with(imageView)
        // Both branches call load, but inside the Int branch src is smart-cast, so Glide picks its
        // resource-id overload; any other value goes through the general Object overload.
        val builder = if (src is Int) manager.load(src) else manager.load(src)
        // Zero or negative radius skips the transform: radius 12 gives 12px corners, while radius
        // 0 loads the image as it is.
        if (radius > 0) {
            builder.transform(RoundedCorners(radius)).into(imageView)
        } else {
            builder.into(imageView)
        }
    }

    /**
     * 加载为 Bitmap，成功后回调
     */
    fun getUriBitmap(context: Context, src: Any, call: DataCall<Bitmap>) {
        val manager = Glide.with(context).asBitmap()
        val builder = if (src is Int) manager.load(src) else manager.load(src)
        // The CustomTarget built with no size asks for the bitmap at its original size. Only
        // onResourceReady forwards to call, so a failed load never reaches the callback.
        builder.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                call.postData(resource)
            }

            // The bitmap is only passed on and never held here, so there is nothing to drop when
            // Glide clears the target.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
