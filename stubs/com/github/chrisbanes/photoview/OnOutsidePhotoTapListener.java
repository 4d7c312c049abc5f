/* Stand-in for the PhotoView library (not served by Maven Central): the listener for taps outside the photo. */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
