/*
 * Inflates the edit-picture layout when invoked as a lazy initializer, runs the activity's
 * extra-view setup, makes the layout the activity's content and returns the binding.
 */
package com.pelmevex.app27848.activity.photo.editpic

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityEditPicBinding

class EditPicBindingInitializer(private val baseActivity: BaseActivity) :
    () -> ViewBinding {

    override fun invoke(): ViewBinding {
        // The binding is created reflectively through its static inflate method, using the
        // activity's inflater.
        val binding = ActivityEditPicBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, baseActivity.layoutInflater) as ActivityEditPicBinding
        // 初始化其它的view
        baseActivity.initExtraViews()
        // Content is set before returning, so the first binding access also puts the layout on
        // screen.
        baseActivity.setContentView(binding.root)
        val owner: Any = binding
        // Only a data binding takes a lifecycle owner; a plain view binding skips this step.
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = baseActivity
        }
        return binding
    }

}
