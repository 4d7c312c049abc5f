/*
 * Empty marker event; the act of posting it is the whole message.
 */
package com.pelmevex.app27848.event.forum;

public class NotifyEvent {
}
