// Stand-in for the qianfan IM library's Qiniu storage space of an upload token.
package com.qianfan.qfim.qiniu.uploadtoken;

public enum SpaceType {
    PUBLIC
}
