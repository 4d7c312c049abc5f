package com.pelmevex.app27848.activity.live

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityLookliveBinding

class ActivityLookliveBindingInflater(private val activity: BaseActivity) :
    () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Static inflater of the generated binding, looked up by reflection
        val inflateMethod = ActivityLookliveBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        val binding = inflateMethod.invoke(null, activity.layoutInflater) as ActivityLookliveBinding
        // Extra views are set up before the inflated layout becomes the content view.
        activity.initExtraViews()
        activity.setContentView(binding.root)
        val target: Any = binding
        // lifecycleOwner is set only when the binding is a ViewDataBinding.
        if (target is ViewDataBinding) {
            target.lifecycleOwner = activity
        }
        return binding
    }
}
