/*
 * A Runnable whose run does nothing, posted after a download failure.
 */
package com.pelmevex.app27848.activity.photo.adapter;

public class EmptyTask implements Runnable {
    @Override
    public void run() {
        // do nothing
    }
}
