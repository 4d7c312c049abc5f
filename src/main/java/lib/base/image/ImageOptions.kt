/*
 * Display settings copied from a Builder when build() runs, so later builder changes do not alter
 * options already built. Each setter stores one value and returns the same builder for chaining.
 * Defaults are 0 for ids, radius and size, null for drawables and false for flags.
 */
package lib.base.image

import android.graphics.drawable.Drawable

/**
 * How ImageLoader shows one image: placeholder/error art, size, rounded corners (dp) or a circle.
 */
class ImageOptions private constructor(builder: Builder) {

    val placeholderRes: Int = builder.placeholderRes
    val placeholderDrawable: Drawable? = builder.placeholderDrawable
    val errorRes: Int = builder.errorRes
    val errorDrawable: Drawable? = builder.errorDrawable
    val fallbackDrawable: Drawable? = builder.fallbackDrawable
    val cornerRadius: Int = builder.cornerRadius
    val width: Int = builder.width
    val height: Int = builder.height
    val isCircle: Boolean = builder.circle
    val isCenterCrop: Boolean = builder.centerCrop

    class Builder {
        internal var placeholderRes = 0
        internal var placeholderDrawable: Drawable? = null
        internal var errorRes = 0
        internal var errorDrawable: Drawable? = null
        internal var fallbackDrawable: Drawable? = null
        internal var cornerRadius = 0
        internal var width = 0
        internal var height = 0
        internal var circle = false
        internal var centerCrop = false

        fun placeholder(resId: Int): Builder = apply { placeholderRes = resId }

        /**
         * Stored apart from placeholderRes, so both can be set at once.
         */
        fun placeholder(drawable: Drawable?): Builder = apply { placeholderDrawable = drawable }

        /**
         * Writes the same field as placeholder(resId), so whichever of the two is called last
         * wins.
         */
        fun placeholderColor(colorRes: Int): Builder = apply { placeholderRes = colorRes }

        fun error(resId: Int): Builder = apply { errorRes = resId }

        fun error(drawable: Drawable?): Builder = apply { errorDrawable = drawable }

        /**
         * Shares errorRes with error(resId); the later call overwrites the earlier one.
         */
        fun errorColor(colorRes: Int): Builder = apply { errorRes = colorRes }

        fun fallback(drawable: Drawable?): Builder = apply { fallbackDrawable = drawable }

        /**
         * Kept in dp as given; nothing here converts it to pixels.
         */
        fun cornerRadius(radiusDp: Int): Builder = apply { cornerRadius = radiusDp }

        fun size(width: Int, height: Int): Builder = apply {
            this.width = width
            this.height = height
        }

        fun circle(circle: Boolean): Builder = apply { this.circle = circle }

        /**
         * The no-argument form only turns center-crop on; pass false to the other overload to turn
         * it off.
         */
        fun centerCrop(): Builder = centerCrop(true)

        fun centerCrop(centerCrop: Boolean): Builder = apply { this.centerCrop = centerCrop }

        fun build(): ImageOptions = ImageOptions(this)
    }

    companion object {
        /**
         * Lets Java call ImageOptions.builder() directly instead of going through Companion.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
