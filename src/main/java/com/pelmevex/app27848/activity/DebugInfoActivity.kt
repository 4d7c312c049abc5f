/*
 * Shows the debug menu and turns row clicks into navigation. The binding is inflated lazily on its
 * first access in init, which also sets the content view. viewClick maps each row's view id either
 * to DebugDetailInfoActivity, with an integer "type" extra that picks its page, or to another
 * screen.
 */
package com.pelmevex.app27848.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.ViewDataBinding

import com.pelmevex.app27848.R
import com.pelmevex.app27848.activity.Setting.help.X5SettingActivity
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityDebuginfoBinding
import com.yc.monitorfilelib.FileExplorerActivity

class DebugInfoActivity : BaseActivity() {

    override fun setAppTheme() {

    }

    // Inflates the binding through its static factory method and sets it as the content view
    private val binding: ActivityDebuginfoBinding by lazy {
        // Same reflective inflate pattern as the detail screen: the generated static
        // inflate(LayoutInflater) is looked up by name at the first read of binding.
        val viewBinding = ActivityDebuginfoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDebuginfoBinding
        initExtraViews()
        setContentView(viewBinding.root)
        val owner: Any = viewBinding
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        // setSlideBack runs before binding is first read, so it happens before the layout is
        // inflated.
        setSlideBack()
        binding.debuginfoToolBar.setContentInsetsAbsolute(0, 0)
    }

    /**
     * The type values must match the branches in DebugDetailInfoActivity.init: 1 basic info, 2
     * device, 3 push, 4 location. Any other value would open an empty page there.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo -> {
                finish()
            }
            R.id.rl_base_debuginfo -> {
                startActivity(
                    Intent(
                        this,
                        DebugDetailInfoActivity::class.java
                    ).putExtra("type", 1)
                )
            }
            R.id.rl_device_debuginfo -> {
                startActivity(
                    Intent(
                        this,
                        DebugDetailInfoActivity::class.java
                    ).putExtra("type", 2)
                )
            }
            R.id.rl_push_debuginfo -> {
                startActivity(
                    Intent(
                        this,
                        DebugDetailInfoActivity::class.java
                    ).putExtra("type", 3)
                )
            }
            R.id.rl_baidu_lbs_debuginfo -> {
                startActivity(
                    Intent(
                        this,
                        DebugDetailInfoActivity::class.java
                    ).putExtra("type", 4)
                )
            }
            // These two rows open their screens directly and pass no extras.
            R.id.rl_x5_setting -> {
                startActivity(Intent(this, X5SettingActivity::class.java))
            }
            R.id.rl_file_setting -> {
                startActivity(Intent(this, FileExplorerActivity::class.java))
            }
        }
    }
}
