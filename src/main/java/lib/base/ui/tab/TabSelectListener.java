package lib.base.ui.tab;

/**
 * Tab events of a QFSlidingTabLayout.
 */
public interface TabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);

    void onTabUnselect(int position);

    void onTabDoubleClick(int position);
}
