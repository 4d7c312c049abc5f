package com.pelmevex.app27848.event;

/**
 * Asks the forum tab to reload its boards and scroll to the board search.
 */
public class ForumReloadEvent {
}
