// Stand-in for the qianfanyun base library's place picked on the map (name and coordinates).
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class MapAddressResultData implements Serializable {
    public String poi_name;
    public String latitude;
    public String lontitude;
}
