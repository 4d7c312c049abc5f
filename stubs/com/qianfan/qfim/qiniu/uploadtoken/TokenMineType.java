// Stand-in for the qianfan IM library's file kind an upload token is asked for.
package com.qianfan.qfim.qiniu.uploadtoken;

public enum TokenMineType {
    IMG
}
