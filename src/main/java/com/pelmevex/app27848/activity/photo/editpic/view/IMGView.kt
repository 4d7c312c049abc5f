/*
 * Keeps the picture, two undo lists of finished strokes and one stroke in progress, and render()
 * draws them all in picture coordinates. onDraw and getResultBitmap differ only in the canvas and
 * in the picture-to-view matrix. Touches come back through the inverse matrix, so a stroke's path
 * and width are in picture pixels. Entering clip mode and rotate() first bake the strokes into the
 * picture, which empties both undo lists. Every change to those lists is reported to the
 * DoodleMaskListener.
 */
package com.pelmevex.app27848.activity.photo.editpic.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.pelmevex.app27848.activity.photo.editpic.core.IMGMode
import com.pelmevex.app27848.activity.photo.editpic.core.MskStyleMode
import shared.client.app.activity.photo.editpic.widget.listener.DoodleMaskListener
import kotlin.math.max
import kotlin.math.min

/**
 * The picture editor's canvas: the picture fitted to the view, with doodle strokes in the pen colour and mosaic
 * strokes (coarse squares or blur) drawn by touch, each undoable; in clip mode a drag marks the frame to keep,
 * and the picture can be turned by quarter turns. Strokes are kept in picture coordinates, so the result has
 * the picture's own size.
 */
class IMGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * style is null for a doodle and set for a mosaic stroke; render and ACTION_UP tell the two
     * kinds apart by it.
     */
    private class Stroke(val path: Path, val color: Int, val width: Float, val style: MskStyleMode?)

    private var image: Bitmap? = null
    /**
     * The picture as it stood, after baking, when clip mode was last entered; it is not cleared
     * when the session ends.
     */
    private var clipStart: Bitmap? = null
    private var clipFrame: RectF? = null
    private var clipDown: PointF? = null
    private val doodles = ArrayList<Stroke>()
    private val mosaics = ArrayList<Stroke>()
    private var current: Stroke? = null
    /**
     * One hidden copy of the whole picture per style, built on first use and dropped whenever the
     * picture changes.
     */
    private val mosaicImages = HashMap<MskStyleMode, Bitmap>()
    private var mode = IMGMode.NONE
    private var mosaicStyle = MskStyleMode.COMMONMSK
    private var penColor = Color.WHITE
    private var listener: DoodleMaskListener? = null
    private val toView = Matrix()
    private val toImage = Matrix()
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f
    }

    fun setDoodleMaskListener(listener: DoodleMaskListener?) {
        this.listener = listener
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        image = bitmap
        doodles.clear()
        mosaics.clear()
        mosaicImages.clear()
        clipFrame = null
        notifyUndoState()
        invalidate()
    }

    fun setPenColor(color: Int) {
        penColor = color
    }

    fun getMode(): IMGMode = mode

    fun setMode(mode: IMGMode) {
        // Strokes are baked before the picture is recorded, so cancelling the clip keeps them;
        // calling with CLIP while already in CLIP leaves the frame as dragged.
        if (mode == IMGMode.CLIP && this.mode != IMGMode.CLIP) {
            bake()
            clipStart = image
            clipFrame = fullFrame()
        } else if (mode != IMGMode.CLIP) {
            clipFrame = null
        }
        this.mode = mode
        invalidate()
    }

    /**
     * The style is stored in any mode but only shapes strokes begun in MOSAIC mode.
     */
    fun setMosaicStyle(mode: IMGMode, style: MskStyleMode) {
        setMode(mode)
        mosaicStyle = style
    }

    fun undoDoodle() {
        // Only strokes drawn since the last bake can be undone, since baking empties the list.
        if (doodles.isNotEmpty()) {
            doodles.removeAt(doodles.size - 1)
            notifyUndoState()
            invalidate()
        }
    }

    fun undoMosaic() {
        if (mosaics.isNotEmpty()) {
            mosaics.removeAt(mosaics.size - 1)
            notifyUndoState()
            invalidate()
        }
    }

    /** Leaves clip mode with the picture as it was when clip mode began. */
    fun cancelClip() {
        restoreOriginal()
        setMode(IMGMode.NONE)
    }

    /** Keeps the framed part of the picture and leaves clip mode. */
    fun finishClip() {
        val bitmap = image
        val frame = clipFrame
        if (bitmap != null && frame != null && frame.width() >= 1 && frame.height() >= 1) {
            // Frame edges are cut to whole pixels and the size is capped to what is left of the
            // picture. For a 1000 px wide picture, left 200.7 and width 799.5 give x 200 and width
            // 799. A frame under 1 px leaves the picture unchanged.
            setPicture(Bitmap.createBitmap(bitmap, frame.left.toInt(), frame.top.toInt(),
                frame.width().toInt().coerceAtMost(bitmap.width - frame.left.toInt()),
                frame.height().toInt().coerceAtMost(bitmap.height - frame.top.toInt())))
        }
        setMode(IMGMode.NONE)
    }

    /** Undoes this clip session's turns and frame. */
    fun restoreOriginal() {
        // Without a clipStart the picture stays; the frame resets to the whole picture only while
        // in clip mode.
        clipStart?.let { setPicture(it) }
        if (mode == IMGMode.CLIP) {
            clipFrame = fullFrame()
        }
        invalidate()
    }

    /** Turns the picture a quarter turn clockwise, with what is drawn on it. */
    fun rotate() {
        bake()
        val bitmap = image ?: return
        val turn = Matrix().apply { postRotate(90f) }
        // Width and height swap, so 1000 by 800 becomes 800 by 1000; an old frame would no longer
        // fit, hence the reset below.
        setPicture(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, turn, true))
        if (mode == IMGMode.CLIP) {
            clipFrame = fullFrame()
        }
        invalidate()
    }

    /** The picture with everything drawn on it, at the picture's size. */
    fun getResultBitmap(): Bitmap {
        val bitmap = image ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // Drawn at scale 1 with no view matrix, so the result keeps the picture's pixels and
        // includes a stroke still being drawn.
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        render(Canvas(result), bitmap)
        return result
    }

    private fun setPicture(bitmap: Bitmap) {
        image = bitmap
        // Cached mosaic copies match the old picture, so they must go. Strokes are left in place,
        // which is why rotate bakes them first.
        mosaicImages.clear()
        invalidate()
    }

    /** Draws the strokes into the picture itself, so that clipping and turning take them along. */
    private fun bake() {
        // With nothing drawn, the picture is kept as it is and no copy is made.
        if (image == null || (doodles.isEmpty() && mosaics.isEmpty())) {
            return
        }
        setPicture(getResultBitmap())
        doodles.clear()
        mosaics.clear()
        notifyUndoState()
    }

    private fun fullFrame(): RectF? = image?.let { RectF(0f, 0f, it.width.toFloat(), it.height.toFloat()) }

    private fun notifyUndoState() {
        listener?.onCancelStateChanged(doodles.isNotEmpty())
        listener?.onBackStateChanged(mosaics.isNotEmpty())
    }

    /** The whole picture hidden in the style: squares of their average colour, or a blur. */
    private fun mosaicImage(bitmap: Bitmap, style: MskStyleMode): Bitmap = mosaicImages.getOrPut(style) {
        val w = bitmap.width
        val h = bitmap.height
        if (style == MskStyleMode.BLUR) {
            // The blur shrinks the picture to a twelfth and scales it back with filtering, so 1200
            // by 900 passes through 100 by 75. max(1, ...) keeps tiny pictures from reaching zero
            // size.
            val small = Bitmap.createScaledBitmap(bitmap, max(1, w / 12), max(1, h / 12), true)
            return@getOrPut Bitmap.createScaledBitmap(small, w, h, true)
        }
        // Cells are a fortieth of the longer side, at least 8 px: 1200 by 900 gives 30 px cells,
        // and 200 by 150 gives 8.
        val cell = max(8, max(w, h) / 40)
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        for (top in 0 until h step cell) {
            for (left in 0 until w step cell) {
                val right = min(w, left + cell)
                val bottom = min(h, top + cell)
                var r = 0L
                var g = 0L
                var b = 0L
                for (y in top until bottom) for (x in left until right) {
                    val c = pixels[y * w + x]
                    r += Color.red(c); g += Color.green(c); b += Color.blue(c)
                }
                // n counts the pixels actually in the cell, which is fewer at the right and bottom
                // edges. A 1200 by 1400 picture has 35 px cells, so its last column is 10 px wide.
                // Alpha is not averaged, so every cell comes out opaque.
                val n = (right - left) * (bottom - top)
                val average = Color.rgb((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
                for (y in top until bottom) for (x in left until right) pixels[y * w + x] = average
            }
        }
        Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    private fun render(canvas: Canvas, bitmap: Bitmap) {
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        // Mosaic strokes go first, so doodles always lie on top; the stroke in progress joins the
        // pass that matches its style.
        for (stroke in mosaics + listOfNotNull(current?.takeIf { it.style != null })) {
            val paint = strokePaint(stroke)
            // The hidden copy has the picture's size and the canvas is in picture coordinates, so
            // the stroke shows the copy at the same pixels; its black only gives full opacity.
            // style!! holds because only styled strokes reach this pass.
            paint.shader = BitmapShader(mosaicImage(bitmap, stroke.style!!), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            canvas.drawPath(stroke.path, paint)
        }
        for (stroke in doodles + listOfNotNull(current?.takeIf { it.style == null })) {
            canvas.drawPath(stroke.path, strokePaint(stroke))
        }
    }

    private fun strokePaint(stroke: Stroke) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = stroke.width
        color = stroke.color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = image ?: return
        updateMatrix(bitmap)
        canvas.save()
        canvas.concat(toView)
        render(canvas, bitmap)
        clipFrame?.let { canvas.drawRect(it, framePaint) }
        canvas.restore()
    }

    private fun updateMatrix(bitmap: Bitmap) {
        // CENTER keeps the aspect ratio and centres the picture: a 1000 by 500 picture in a 500 by
        // 500 view is scaled by 0.5 and moved down 125 px.
        toView.setRectToRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        toView.invert(toImage)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = image
        // With no picture, or in NONE mode, the gesture is declined, so this view gets no further
        // events from it.
        if (bitmap == null || mode == IMGMode.NONE) {
            return false
        }
        updateMatrix(bitmap)
        val point = floatArrayOf(event.x, event.y)
        // With the matrix from the example above, a touch at (250, 250) maps to picture pixel
        // (500, 250).
        toImage.mapPoints(point)
        val x = point[0]
        val y = point[1]
        if (mode == IMGMode.CLIP) {
            val px = x.coerceIn(0f, bitmap.width.toFloat())
            val py = y.coerceIn(0f, bitmap.height.toFloat())
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> clipDown = PointF(px, py)
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> clipDown?.let {
                    // Corners are sorted with min and max, so the frame is valid whichever way the
                    // finger moves from where it went down.
                    clipFrame = RectF(min(it.x, px), min(it.y, py), max(it.x, px), max(it.y, py))
                }
            }
            invalidate()
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Widths follow the picture's longer side, so for 1000 px a doodle is 12 px wide
                // and a mosaic stroke 58 px.
                val size = max(bitmap.width, bitmap.height).toFloat()
                current = if (mode == IMGMode.DOODLE) {
                    Stroke(Path().apply { moveTo(x, y) }, penColor, size / 100f + 2f, null)
                } else {
                    Stroke(Path().apply { moveTo(x, y) }, Color.BLACK, size / 20f + 8f, mosaicStyle)
                }
            }
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(x, y)
            MotionEvent.ACTION_UP -> current?.let {
                it.path.lineTo(x, y)
                if (it.style == null) doodles.add(it) else mosaics.add(it)
                current = null
                notifyUndoState()
            }
            // A cancelled gesture drops the stroke without adding it to a list or notifying the
            // listener.
            MotionEvent.ACTION_CANCEL -> current = null
        }
        invalidate()
        return true
    }
}
