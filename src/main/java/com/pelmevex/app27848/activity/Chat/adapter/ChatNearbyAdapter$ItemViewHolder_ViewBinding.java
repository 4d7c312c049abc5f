/*
 * Fills the seven view fields of ChatNearbyAdapter.ItemViewHolder from an inflated
 * nearby_list_item row, with a required, type-checked lookup for each id, and sets them back to
 * null in unbind.
 */
package com.pelmevex.app27848.activity.Chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app27848.R;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.pelmevex.app27848.wedgit.UserLevelLayout;

public class ChatNearbyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what the check in unbind uses to detect a repeated call.
   */
  private ChatNearbyAdapter.ItemViewHolder target;

  @UiThread
  public ChatNearbyAdapter$ItemViewHolder_ViewBinding(ChatNearbyAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a LayerIconsAvatar.
    // The string names the field for that message only.
    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.la_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_nearby, "field 'name'", TextView.class);
    // The UserLevelLayout field is looked up by the id sex_nearby, as the annotation in
    // ChatNearbyAdapter declares.
    target.userLevelLayout = Utils.findRequiredViewAsType(source, R.id.sex_nearby, "field 'userLevelLayout'", UserLevelLayout.class);
    target.signMessage = Utils.findRequiredViewAsType(source, R.id.sign_message, "field 'signMessage'", TextView.class);
    target.nearbyTime = Utils.findRequiredViewAsType(source, R.id.nearby_time, "field 'nearbyTime'", TextView.class);
    target.nearbyDistance = Utils.findRequiredViewAsType(source, R.id.nearby_distance, "field 'nearbyDistance'", TextView.class);
    // The container is the row's click target, where ChatNearbyAdapter attaches the listener that
    // opens a profile.
    target.listItemContainer = Utils.findRequiredViewAsType(source, R.id.nearby_List_item_container, "field 'listItemContainer'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChatNearbyAdapter.ItemViewHolder target = this.target;
    // Releasing twice throws IllegalStateException rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the holder object is still referenced.
    target.customAvatar = null;
    target.name = null;
    target.userLevelLayout = null;
    target.signMessage = null;
    target.nearbyTime = null;
    target.nearbyDistance = null;
    target.listItemContainer = null;
  }
}
