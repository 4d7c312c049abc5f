package com.pelmevex.app27848.fragment.channel;

import java.io.Serializable;

/**
 * Access rule of a channel, handed to its columns ("channel_auth"); null for the home page's own columns.
 */
public class ChannelAuthEntity implements Serializable {
}
