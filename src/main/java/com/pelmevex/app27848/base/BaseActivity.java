/*
 * Wraps the base context with FontScaleUtil, and onCreate creates the LoadingView before calling
 * setAppTheme, init and initData, so a subclass's setContentView in init already finds the
 * overlay. Both setContentView overloads put the content in a fresh FrameLayout and add the
 * LoadingView as its last child, drawn above the content. It also carries helpers for the toolbar
 * title, status-bar icon colour, returning to MainTabActivity, debug functions, and a
 * BindingDelegate that inflates a view binding by reflection and sets it as content.
 */
package com.pelmevex.app27848.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.wedgit.LoadingView;
import com.qianfanyun.base.util.FontScaleUtil;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KProperty;
import lib.debug.function.DebugFunction;

/**
 * Base of the app's screens: calls setAppTheme(), init(Bundle) and initData() in onCreate, and lays a
 * LoadingView over whatever content the screen sets.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; null before that.
     */
    protected Context mContext;
    protected LoadingView mLoadingView;
    /**
     * Read in setWrappedContent, so it must be changed before setContentView to take effect.
     */
    private boolean isShowLoadingView = true;
    /**
     * Only recorded here; each slide-back setter just sets it to true.
     */
    private boolean slideBack;
    private final List<DebugFunction> debugFunctions = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before onCreate, makes every resource lookup use the font scale the
        // wrapper sets.
        super.attachBaseContext(FontScaleUtil.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Created before init(), because init() normally calls setContentView, which adds this
        // view over the content.
        mLoadingView = new LoadingView(this);
        // Runs before init() so a theme is in place before any layout is inflated.
        setAppTheme();
        init(savedInstanceState);
        initData();
    }

    protected abstract void init(Bundle savedInstanceState);

    public void setAppTheme() {
    }

    protected void initData() {
    }

    @Override
    public void setContentView(int layoutResID) {
        FrameLayout root = new FrameLayout(this);
        // attachToRoot true keeps the layout's own root LayoutParams, now under a FrameLayout.
        getLayoutInflater().inflate(layoutResID, root, true);
        setWrappedContent(root);
    }

    @Override
    public void setContentView(View view) {
        FrameLayout root = new FrameLayout(this);
        // The view's own LayoutParams are kept; a view without any fills the frame.
        root.addView(view, view.getLayoutParams() != null ? view.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setWrappedContent(root);
    }

    private void setWrappedContent(FrameLayout root) {
        // With the flag false the content is set without the overlay.
        if (isShowLoadingView && mLoadingView != null) {
            // A view can have only one parent; detaching it first lets setContentView run twice,
            // moving the overlay to the new root instead of throwing IllegalStateException.
            if (mLoadingView.getParent() != null) {
                ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
            }
            // Added last, so it is drawn above the content and gets touches first.
            root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        super.setContentView(root);
    }

    public void setIsShowLoadingView(boolean show) {
        isShowLoadingView = show;
    }

    /** Lets Kotlin screens write {@code private val binding: XBinding by binding()}; inflates and sets it on first use. */
    protected <T extends ViewBinding> BindingDelegate<T> binding() {
        // Each call makes a new delegate with its own cached binding.
        return new BindingDelegate<>(this);
    }

    public void setSlideBack() {
        slideBack = true;
    }

    public void setSlideBack(SwipePanel.OnFullSwipeListener listener) {
        // The listener is not stored; this only sets the flag.
        slideBack = true;
    }

    public void setSlidrCanBack() {
        slideBack = true;
    }

    public boolean isSlideBack() {
        return slideBack;
    }

    public void setBaseBackToolbar(View toolbar, String title) {
        // Uses the view itself when it is a Toolbar, else the first Toolbar found by a depth-first
        // search.
        Toolbar bar = toolbar instanceof Toolbar ? (Toolbar) toolbar : findChild(toolbar, Toolbar.class);
        if (bar != null) {
            // Clears the toolbar's own title so it does not show next to a TextView found below.
            bar.setTitle("");
            bar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        TextView titleView = findChild(toolbar, TextView.class);
        if (titleView != null) {
            titleView.setText(title);
        } else if (bar != null) {
            bar.setTitle(title);
        }
    }

    /**
     * Depth-first, pre-order search that returns the view itself when it matches and null when
     * nothing matches.
     */
    private static <V extends View> V findChild(View view, Class<V> type) {
        if (type.isInstance(view) && !(view instanceof Toolbar && type == TextView.class)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findChild(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setUniversalTitle(TextView titleView) {
        if (titleView != null) {
            // ORs the flag in, so the paint's other flags are kept.
            titleView.getPaint().setFlags(titleView.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        }
    }

    public void setStatusBarIconDark(boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; below that the call does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit is set or cleared; every other system UI flag stays as
            // it was.
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    public void setStatusBarDarkFont() {
        setStatusBarIconDark(true);
    }

    public void setStatusBarLightFont() {
        setStatusBarIconDark(false);
    }

    public boolean isGoToMain() {
        // A missing extra counts as false.
        return getIntent() != null && getIntent().getBooleanExtra("isGoToMain", false);
    }

    public void backToMain() {
        // With CLEAR_TOP, a MainTabActivity already in the task is brought forward and the
        // activities above it are finished; this activity finishes in either case.
        if (isGoToMain()) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    public void loadRootFragment(int containerId, Fragment fragment) {
        // Allowing state loss avoids a throw after onSaveInstanceState, but such a transaction can
        // be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void initExtraViews() {
    }

    public void addDebugFunction(DebugFunction function) {
        // Appended with no check, so the same function can be added twice.
        debugFunctions.add(function);
    }

    public List<DebugFunction> getDebugFunctions() {
        return debugFunctions;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing happens.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Lazily holds one binding for one activity, built on the first getValue call.
     */
    public static class BindingDelegate<T extends ViewBinding> {
        private final Activity activity;
        private T value;

        BindingDelegate(Activity activity) {
            this.activity = activity;
        }

        @SuppressWarnings("unchecked")
        public T getValue(Object thisRef, KProperty<?> property) {
            // Inflated and set as content once; later reads return the cached binding.
            if (value == null) {
                // The property's JVM signature, e.g. "getBinding()Lcom/x/FooBinding;", names the binding class.
                String signature = ((CallableReference) property).getSignature();
                // The type sits between ")L" and the closing ";", with slashes turned into dots:
                // "…()Lcom/x/FooBinding;" gives "com.x.FooBinding".
                String type = signature.substring(signature.indexOf(")L") + 2, signature.length() - 1).replace('/', '.');
                try {
                    Class<?> cls = Class.forName(type, true, activity.getClassLoader());
                    // Calls the binding class's static inflate(LayoutInflater) with a null
                    // receiver.
                    value = (T) cls.getMethod("inflate", LayoutInflater.class).invoke(null, activity.getLayoutInflater());
                } catch (Exception e) {
                    // Any reflection failure, such as a missing class or inflate method, is
                    // rethrown unchecked with the type name.
                    throw new IllegalStateException("cannot inflate " + type, e);
                }
                // Goes through the overridden setContentView, so the binding root also gets the
                // loading overlay.
                activity.setContentView(value.getRoot());
            }
            return value;
        }
    }
}
