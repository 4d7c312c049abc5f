/*
 * Shows the phone number reported by UMVerifyHelper and offers three actions. Confirm opens
 * LoginSmsActivity with that number and closes the host activity. Other swaps in LoginFragment
 * with this fragment's arguments, and the close control acts as back.
 */
package com.pelmevex.app27848.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.login.LoginSmsActivity;
import com.pelmevex.app27848.base.BaseFragment;
import com.umeng.umverify.UMVerifyHelper;

/** Log-in with this SIM's number (carrier one-click): the number is confirmed by SMS; "other" opens password log-in. */
public class OneClickLoginFragment extends BaseFragment {

    public static OneClickLoginFragment newInstance(Bundle bundle) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oneclicklogin;
    }

    @Override
    public void init() {
        // Read once in init; the same value is shown and later passed on, so a number that changes
        // afterwards is not picked up.
        final String number = UMVerifyHelper.getInstance(mContext).getPhone();
        ((TextView) rootView.findViewById(R.id.tv_phone)).setText(number);
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            startActivity(new Intent(mContext, LoginSmsActivity.class).putExtra("phone", number));
            // getActivity() is null once the fragment is detached, and finishing is then skipped;
            // the LoginSmsActivity start above still runs.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        rootView.findViewById(R.id.tv_other).setOnClickListener(v -> {
            // With no arguments an empty Bundle is passed instead, so LoginFragment always gets a
            // non-null one.
            Bundle args = getArguments() == null ? new Bundle() : getArguments();
            switchFragment(LoginFragment.newInstance(args));
        });
        rootView.findViewById(R.id.rl_finish).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }
}
