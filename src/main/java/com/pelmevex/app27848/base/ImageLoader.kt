/*
 * Every public overload reduces to load(view, model, options), which turns the project's
 * ImageOptions into Glide RequestOptions and starts the request. The model may be a url string, a
 * Uri or a resource id.
 */
package com.pelmevex.app27848.base

import android.app.Activity
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import lib.base.image.ImageOptions

/**
 * Loads images into ImageViews with Glide (urls, uris, Fresco's res:// uris, resources).
 */
object ImageLoader {

    fun loadImage(view: ImageView?, url: String?) = load(view, url, null)

    fun loadImage(view: ImageView?, uri: Uri?) = load(view, uri, null)

    /**
     * The same resource is used both as the placeholder and as the error image.
     */
    fun loadImage(view: ImageView?, uri: Uri?, placeholderRes: Int) =
        load(view, uri, ImageOptions.builder().placeholder(placeholderRes).error(placeholderRes).build())

    fun loadImage(view: ImageView?, url: String?, options: ImageOptions?) = load(view, url, options)

    fun loadImage(view: ImageView?, uri: Uri?, options: ImageOptions?) = load(view, uri, options)

    fun loadResource(view: ImageView?, resId: Int) = load(view, resId, null)

    fun loadResource(view: ImageView?, resId: Int, options: ImageOptions?) = load(view, resId, options)

    fun loadAvatar(view: ImageView?, url: String?) = load(view, url, ImageOptions.builder().circle(true).build())

    fun loadAvatar(view: ImageView?, uri: Uri?) = load(view, uri, ImageOptions.builder().circle(true).build())

    fun loadResize(view: ImageView?, url: String?, width: Int, height: Int) =
        load(view, url, ImageOptions.builder().size(width, height).build())

    private fun load(view: ImageView?, model: Any?, options: ImageOptions?) {
        // A null view gets no request. An Activity that is finishing or destroyed also gets none,
        // since Glide refuses loads for a destroyed activity.
        if (view == null) return
        val context = view.context
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        var requestOptions = RequestOptions()
        if (options != null) {
            // A drawable takes priority over a resource id, and a resource id of 0 counts as
            // unset; the error image follows the same rule.
            if (options.placeholderDrawable != null) requestOptions = requestOptions.placeholder(options.placeholderDrawable)
            else if (options.placeholderRes != 0) requestOptions = requestOptions.placeholder(options.placeholderRes)
            if (options.errorDrawable != null) requestOptions = requestOptions.error(options.errorDrawable)
            else if (options.errorRes != 0) requestOptions = requestOptions.error(options.errorRes)
            if (options.fallbackDrawable != null) requestOptions = requestOptions.fallback(options.fallbackDrawable)
            // Size is forced only when both sides are positive; a zero side leaves Glide's own
            // sizing.
            if (options.width > 0 && options.height > 0) requestOptions = requestOptions.override(options.width, options.height)
            // Circle takes priority over rounded corners, and corners over a plain centre crop.
            // The corner radius is multiplied by screen density: for example, 4 at density 2.75
            // gives 11 px, and a tiny radius that truncates to 0 is raised to 1. With centre crop,
            // cropping runs before rounding, so the corners land on the cropped image.
            when {
                options.isCircle -> requestOptions = requestOptions.transform(CircleCrop())
                options.cornerRadius > 0 -> {
                    val px = (options.cornerRadius * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
                    requestOptions = if (options.isCenterCrop) requestOptions.transform(CenterCrop(), RoundedCorners(px))
                    else requestOptions.transform(RoundedCorners(px))
                }
                options.isCenterCrop -> requestOptions = requestOptions.transform(CenterCrop())
            }
        }
        // Fresco's "res://<package>/<id>" form is loaded as that resource
        val resId = model?.toString()?.takeIf { it.startsWith("res://") }?.substringAfterLast('/')?.toIntOrNull()
        Glide.with(view).load(resId ?: model).apply(requestOptions).into(view)
    }
}
