/*
 * A red-packet sending screen for a single person: the only override is isGroup, which answers
 * false, and newInstance stores the given Bundle as arguments.
 */
package com.pelmevex.app27848.fragment.chat;

import android.os.Bundle;

/** A red packet to one person in a chat. */
public class sendPersonRedPacketFragment extends BaseSendRedPacketFragment {

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Always false, so the base class runs its one-person path rather than the group one.
     */
    @Override
    protected boolean isGroup() {
        return false;
    }
}
