/*
 * Holds a single public int, anonymous, with no accessors or other logic.
 */
package com.pelmevex.app27848.entity.forum;

public class CheckAnonymous {
    public int anonymous;
}
