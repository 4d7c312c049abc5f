/*
 * Binds the login layout, a FrameLayout root, to twenty typed child references: the login button,
 * username and password inputs, third-party login icons, text links, layout containers, two
 * guidelines and a WarningView. Both inflate overloads produce a view tree and pass it to bind,
 * which looks each child up by id in a fixed order and either returns a fully populated instance
 * or throws naming the first id that was absent. Every field is final and set only by that
 * successful bind, so callers use them without null checks.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.Button.VariableStateButton;
import com.pelmevex.app27848.wedgit.ClearableEditText;
import com.pelmevex.app27848.wedgit.WarningView;

public final class FragmentLoginBinding implements ViewBinding {

    /**
     * The same view passed to bind, exposed through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final VariableStateButton btnLogin;

    @NonNull
    public final ImageView btnQq;

    @NonNull
    public final ImageView btnWeibo;

    @NonNull
    public final ImageView btnWeixin;

    @NonNull
    public final RelativeLayout con;

    @NonNull
    public final TextView forget;

    @NonNull
    public final ImageView givBg;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ImageView imageDropdown;

    @NonNull
    public final LinearLayout linearName;

    @NonNull
    public final LinearLayout llInputPassword;

    @NonNull
    public final LinearLayout llThird;

    @NonNull
    public final ClearableEditText password;

    @NonNull
    public final TextView regist;

    @NonNull
    public final RelativeLayout rlDrop;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final TextView tvSmsLogin;

    @NonNull
    public final ClearableEditText username;

    @NonNull
    public final WarningView warningview;

    /**
     * Private so that bind is the only way to build one; because several parameters share a type
     * (five ImageViews, three TextViews, three RelativeLayouts, three LinearLayouts, two
     * ClearableEditTexts, two Guidelines), swapping two of them would still compile, so the
     * argument order in bind must match this list by name.
     */
    private FragmentLoginBinding(@NonNull FrameLayout rootView,
                                 @NonNull VariableStateButton btnLogin, @NonNull ImageView btnQq,
                                 @NonNull ImageView btnWeibo, @NonNull ImageView btnWeixin,
                                 @NonNull RelativeLayout con, @NonNull TextView forget,
                                 @NonNull ImageView givBg, @NonNull Guideline guideline2,
                                 @NonNull Guideline guideline3, @NonNull ImageView imageDropdown,
                                 @NonNull LinearLayout linearName, @NonNull LinearLayout llInputPassword,
                                 @NonNull LinearLayout llThird, @NonNull ClearableEditText password,
                                 @NonNull TextView regist, @NonNull RelativeLayout rlDrop,
                                 @NonNull RelativeLayout rlFinish, @NonNull TextView tvSmsLogin,
                                 @NonNull ClearableEditText username, @NonNull WarningView warningview) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnQq = btnQq;
        this.btnWeibo = btnWeibo;
        this.btnWeixin = btnWeixin;
        this.con = con;
        this.forget = forget;
        this.givBg = givBg;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.imageDropdown = imageDropdown;
        this.linearName = linearName;
        this.llInputPassword = llInputPassword;
        this.llThird = llThird;
        this.password = password;
        this.regist = regist;
        this.rlDrop = rlDrop;
        this.rlFinish = rlFinish;
        this.tvSmsLogin = tvSmsLogin;
        this.username = username;
        this.warningview = warningview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the exception can name the missing view.
        int id;
        // The block exits on the first missing view, so only that one is reported; if btn_weibo is
        // absent, btn_weixin through warningview are never looked up and the message names
        // btn_weibo.
        missingId:
        {
            // findViewById searches rootView and its descendants and takes its return type from
            // the variable, so a view with this id but a different class fails with
            // ClassCastException on assignment rather than taking the missing-view path.
            id = R.id.btn_login;
            VariableStateButton btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_qq;
            ImageView btnQq = rootView.findViewById(id);
            if (btnQq == null) {
                break missingId;
            }

            id = R.id.btn_weibo;
            ImageView btnWeibo = rootView.findViewById(id);
            if (btnWeibo == null) {
                break missingId;
            }

            id = R.id.btn_weixin;
            ImageView btnWeixin = rootView.findViewById(id);
            if (btnWeixin == null) {
                break missingId;
            }

            id = R.id.con;
            RelativeLayout con = rootView.findViewById(id);
            if (con == null) {
                break missingId;
            }

            id = R.id.forget;
            TextView forget = rootView.findViewById(id);
            if (forget == null) {
                break missingId;
            }

            id = R.id.giv_bg;
            ImageView givBg = rootView.findViewById(id);
            if (givBg == null) {
                break missingId;
            }

            // Guidelines are looked up like any other view, so removing one from the layout makes
            // bind throw even if no caller reads the field.
            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = rootView.findViewById(id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.image_dropdown;
            ImageView imageDropdown = rootView.findViewById(id);
            if (imageDropdown == null) {
                break missingId;
            }

            id = R.id.linear_name;
            LinearLayout linearName = rootView.findViewById(id);
            if (linearName == null) {
                break missingId;
            }

            id = R.id.ll_input_password;
            LinearLayout llInputPassword = rootView.findViewById(id);
            if (llInputPassword == null) {
                break missingId;
            }

            id = R.id.ll_third;
            LinearLayout llThird = rootView.findViewById(id);
            if (llThird == null) {
                break missingId;
            }

            id = R.id.password;
            ClearableEditText password = rootView.findViewById(id);
            if (password == null) {
                break missingId;
            }

            id = R.id.regist;
            TextView regist = rootView.findViewById(id);
            if (regist == null) {
                break missingId;
            }

            id = R.id.rl_drop;
            RelativeLayout rlDrop = rootView.findViewById(id);
            if (rlDrop == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            RelativeLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.tv_sms_login;
            TextView tvSmsLogin = rootView.findViewById(id);
            if (tvSmsLogin == null) {
                break missingId;
            }

            id = R.id.username;
            ClearableEditText username = rootView.findViewById(id);
            if (username == null) {
                break missingId;
            }

            id = R.id.warningview;
            WarningView warningview = rootView.findViewById(id);
            if (warningview == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; the root must itself be a
            // FrameLayout or this cast throws.
            return new FragmentLoginBinding((FrameLayout) rootView, btnLogin, btnQq, btnWeibo,
                    btnWeixin, con, forget, givBg, guideline2, guideline3, imageDropdown,
                    linearName, llInputPassword, llThird, password, regist, rlDrop, rlFinish,
                    tvSmsLogin, username, warningview);
        }
        // id still holds the failed lookup, and getResourceName turns it into a package:type/name
        // string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container, and false keeps
        // any parent untouched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root rather
        // than parent; when attachToParent is set the view is added afterwards, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
