// Stand-in for the qianfanyun base library's uploaded-file description handed to the rich editor.
package com.qianfanyun.base.entity.common;

public class FileResponse {
    public int w;
    public int h;
    public String host;
    public String name;
    public String poster;
}
