/* Stand-in for the maker's base-library gift dialog: a sheet that names the receiver; gifts are a paid service, none is sent here. */
package com.qianfanyun.base.wedgit.dialog.gift;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.gift.GiftSourceEntity;

public class GiftDialog extends DialogFragment {
    private GiftSourceEntity source;

    public GiftDialog() {
    }

    public void showGift(FragmentManager manager, GiftSourceEntity source) {
        this.source = source;
        show(manager, "gift");
    }

    public GiftSourceEntity getSource() {
        return source;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setTitle("送礼物").setMessage("暂无可送的礼物").setPositiveButton("知道了", null).create();
    }
}
