/*
 * Binds the fragment_average_red_packet layout: a send Button, three EditTexts (et_money, et_num,
 * et_wish) and six TextViews under a LinearLayout root. inflate builds the view tree and hands it
 * to bind, which resolves all ten views by id in declaration order before it constructs the
 * binding. A binding exists only once every view was found, so callers can read and write the
 * public fields without null checks. getRoot returns the root for the caller to attach or to
 * return from the fragment.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class FragmentAverageRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView descriptionText;

  /**
   * Callers read typed input through the EditText fields; the binding itself holds no text or
   * state beyond these references.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etWish;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvMoneyHint;

  @NonNull
  public final TextView tvNumHint;

  @NonNull
  public final TextView tvReason;

  /**
   * The constructor is private, so every instance comes through bind, which has already checked
   * each argument for null.
   */
  private FragmentAverageRedPacketBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull TextView descriptionText, @NonNull EditText etMoney, @NonNull EditText etNum,
      @NonNull EditText etWish, @NonNull TextView tvAllMoney, @NonNull TextView tvBottom,
      @NonNull TextView tvMoneyHint, @NonNull TextView tvNumHint, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.descriptionText = descriptionText;
    this.etMoney = etMoney;
    this.etNum = etNum;
    this.etWish = etWish;
    this.tvAllMoney = tvAllMoney;
    this.tvBottom = tvBottom;
    this.tvMoneyHint = tvMoneyHint;
    this.tvNumHint = tvNumHint;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAverageRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAverageRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; the addView call below does that, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_average_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAverageRedPacketBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Ten lookups run in a fixed order, and the first null jumps past the return. If et_num were
    // absent, btn_send, description_text and et_money would be found, id would hold R.id.et_num,
    // and et_wish through tv_reason would not be checked.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_wish;
      EditText etWish = rootView.findViewById(id);
      if (etWish == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      TextView tvAllMoney = rootView.findViewById(id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      TextView tvMoneyHint = rootView.findViewById(id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_num_hint;
      TextView tvNumHint = rootView.findViewById(id);
      if (tvNumHint == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      return new FragmentAverageRedPacketBinding((LinearLayout) rootView, btnSend, descriptionText,
          etMoney, etNum, etWish, tvAllMoney, tvBottom, tvMoneyHint, tvNumHint, tvReason);
    }
    // Reached only by a break, so id names the first missing view, and the thrown message is the
    // full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
