/* Stand-in for AndroidAutoSize's CustomAdapt (no registry serves it): a screen's own size basis; nothing rescales here. */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
