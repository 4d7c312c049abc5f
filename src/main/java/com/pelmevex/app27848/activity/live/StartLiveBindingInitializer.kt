/*
 * Builds the start-live screen's binding when invoked. It inflates the layout through the
 * activity's inflater, runs initExtraViews and sets the layout as content; for a data binding it
 * also makes the activity the lifecycle owner before returning the binding.
 */
package com.pelmevex.app27848.activity.live

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityStartliveBinding

class StartLiveBindingInitializer(private val baseActivity: BaseActivity) : () -> ViewBinding {

  override fun invoke(): ViewBinding {
    // The binding is created reflectively through its static inflate method, using the activity's
    // inflater.
    val inflate = ActivityStartliveBinding::class.java.getMethod(
      "inflate",
      LayoutInflater::class.java
    ).invoke(null, baseActivity.layoutInflater) as ActivityStartliveBinding
    // 初始化其它的view
    baseActivity.initExtraViews()
    baseActivity.setContentView(inflate.root)
    val owner: Any = inflate
    // A plain view binding has no lifecycle owner and skips this step.
    if (owner is ViewDataBinding) {
      owner.lifecycleOwner = baseActivity
    }
    return inflate
  }

}
