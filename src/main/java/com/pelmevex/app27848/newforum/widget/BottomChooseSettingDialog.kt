/*
 * A Dialog whose content is a single vertical LinearLayout. setData rebuilds it with two rows, the
 * true row first, and adds a check mark to the row equal to current. Tapping a row dismisses the
 * dialog before calling onChosen with that row's value, and the same dialog can be refilled by
 * calling setData again.
 */
package com.pelmevex.app27848.newforum.widget

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** Bottom sheet with two choices, "所有人" (true) and "禁止任何人" (false); the current one is marked. */
class BottomChooseSettingDialog(context: Context) : Dialog(context) {

    private val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        setContentView(root)
    }

    fun setData(current: Boolean, onChosen: (Boolean) -> Unit) {
        root.removeAllViews()
        for (value in listOf(true, false)) {
            val option = TextView(context)
            val label = if (value) "所有人" else "禁止任何人"
            option.text = if (value == current) "$label ✓" else label
            option.setPadding(40, 30, 40, 30)
            option.setOnClickListener {
                dismiss()
                onChosen(value)
            }
            root.addView(option)
        }
    }
}
