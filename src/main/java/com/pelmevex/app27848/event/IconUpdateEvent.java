package com.pelmevex.app27848.event;

/**
 * Tells the forum tab to show its default (logged-out) icon again.
 */
public class IconUpdateEvent {
}
