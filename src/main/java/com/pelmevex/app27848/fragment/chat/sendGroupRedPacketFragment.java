/*
 * A red-packet sending screen for group chats: the only override is isGroup, which answers true,
 * and newInstance stores the given Bundle as the fragment's arguments.
 */
package com.pelmevex.app27848.fragment.chat;

import android.os.Bundle;

/** A red packet split among a group, or shared. */
public class sendGroupRedPacketFragment extends BaseSendRedPacketFragment {

    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The base class asks this to choose its group behaviour; this subclass always answers true.
     */
    @Override
    protected boolean isGroup() {
        return true;
    }
}
