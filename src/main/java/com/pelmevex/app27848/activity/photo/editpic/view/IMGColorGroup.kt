package com.pelmevex.app27848.activity.photo.editpic.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * The doodle pen's colours: one radio button per colour, its colour in its tag ("#RRGGBB").
 */
class IMGColorGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    /** The checked button's colour; white when none is checked. */
    fun getCheckColor(): Int {
        val checked = findViewById<RadioButton>(checkedRadioButtonId)
        val tag = checked?.tag as? String ?: return Color.WHITE
        return Color.parseColor(tag)
    }
}
