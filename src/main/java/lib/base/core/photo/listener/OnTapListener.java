/*
 * Single no-argument callback invoked when a tap happens.
 */
package lib.base.core.photo.listener;

public interface OnTapListener {
    void onTap();
}
