// Stand-in for the qianfan IM library's upload-token scene (where an uploaded file is used).
package com.qianfan.qfim.qiniu.uploadtoken;

public enum Position {
    FORUM
}
