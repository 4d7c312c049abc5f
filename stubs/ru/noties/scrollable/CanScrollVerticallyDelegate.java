/*
 * Stand-in for ru.noties.scrollable.CanScrollVerticallyDelegate (Scrollable library), written from its caller.
 */
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {

    boolean canScrollVertically(int direction);
}
