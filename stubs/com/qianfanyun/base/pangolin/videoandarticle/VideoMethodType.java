/* Stand-in for the maker's Pangolin content wrapper: the method names its manager's invokeMethod takes. */
package com.qianfanyun.base.pangolin.videoandarticle;

public enum VideoMethodType {
    MethodType_Destroy
}
