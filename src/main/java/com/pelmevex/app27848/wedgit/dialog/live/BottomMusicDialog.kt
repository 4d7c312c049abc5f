/*
 * Bottom sheet with two seek bars that reports each finished drag to one callback as the bar's
 * view id, its progress and its max. Construction inflates the binding, which sets the content and
 * creates the sheet container; it then wires both bars and clears the container background.
 * Callers seed or read the first bar and reset both bars through the public methods. onStart
 * applies the peek height and opens the sheet fully each time it is shown.
 */
package com.pelmevex.app27848.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.pelmevex.app27848.R
import com.pelmevex.app27848.databinding.DialogLiveBottomMusicBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wangjing.utilslibrary.DensityUtils

class BottomMusicDialog(
    context: Context
) : BottomSheetDialog(context) {

    private val binding: DialogLiveBottomMusicBinding by lazy {
        (DialogLiveBottomMusicBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
            .invoke(
                null,
                layoutInflater
            ) as DialogLiveBottomMusicBinding)
            .also { setContentView(it.root) }
    }

    private val activity: Activity = context as Activity
    private val peekHeight: Int = DensityUtils.dp2px(context, 210f)

    private var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Receives the view id, progress and max. It must be set before the first drag ends, or
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var proChange: (Int, Int, Int) -> Unit

    init {
        initViews()
    }

    private fun initViews() {

        binding.seekBarMDialogLiveBottomMusic.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }
            // Reporting only when the drag ends gives one callback per gesture rather than one per
            // step; programmatic changes through setMusicProgress or resetProgress never report.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                getProgressChange().invoke(
                    R.id.seekBarM_dialog_live_bottom_music,
                    seekBar!!.progress,
                    seekBar.max
                )
            }
        })

        // The binding was already touched above, so the sheet container exists for this lookup.
        sheetBehavior = BottomSheetBehavior.from(
            delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.apply {
                setBackgroundColor(this@BottomMusicDialog.context.resources.getColor(R.color.transparent))
            }
        )

        setCanceledOnTouchOutside(true)

        binding.seekBarPDialogLiveBottomMusic.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                getProgressChange().invoke(
                    R.id.seekBarP_dialog_live_bottom_music,
                    seekBar!!.progress,
                    seekBar.max
                )
            }
        })
    }

    fun getMusicProgress() = binding.seekBarMDialogLiveBottomMusic.progress

    fun getSecondProgress() = binding.seekBarPDialogLiveBottomMusic.progress

    fun getProgressChange() = proChange

    fun setProgressChangeListener(progressChange: (Int, Int, Int) -> Unit) {
        setProgressChange(progressChange)
    }

    fun setProgressChange(listener: (Int, Int, Int) -> Unit) {
        proChange = listener
    }

    /**
     * Max is set before progress because SeekBar clamps progress to its current max; with an old
     * max of 100, setting progress 250 first would store 100 even after max became 300.
     */
    fun setMusicProgress(progress: Int, max: Int) {
        binding.seekBarMDialogLiveBottomMusic.max = max
        binding.seekBarMDialogLiveBottomMusic.progress = progress
    }

    /**
     * Returns the first bar to 0 and the second to 50, which is its midpoint only while its max is
     * 100.
     */
    fun resetProgress() {
        binding.seekBarMDialogLiveBottomMusic.progress = 0
        binding.seekBarPDialogLiveBottomMusic.progress = 50
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val displayMetrics = activity.windowManager.defaultDisplay

        val layoutParams = this.window?.attributes
        layoutParams?.width = displayMetrics.width
        this.window?.setAttributes(layoutParams)
    }

    override fun onStart() {
        super.onStart()
        this.sheetBehavior?.peekHeight = peekHeight
        // Forcing STATE_EXPANDED opens the sheet at full height on each show; the peek height only
        // applies once the sheet is dragged down to the collapsed state.
        this.sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
