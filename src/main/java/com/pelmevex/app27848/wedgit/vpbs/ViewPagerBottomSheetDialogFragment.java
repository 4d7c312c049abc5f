package com.pelmevex.app27848.wedgit.vpbs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom-sheet dialog fragment whose content is a ViewPager of pages.
 */
public class ViewPagerBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
