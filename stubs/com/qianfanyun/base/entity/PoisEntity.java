/* Stand-in for the maker's base library: one place near a position, as a location picker lists it. */
package com.qianfanyun.base.entity;

public class PoisEntity {
    private String name;
    private String addr;
    private double lat;
    private double lng;
    private boolean hasSelected;
    public String getName() { return name; }
    public void setName(String v) { name = v; }
    public String getAddr() { return addr; }
    public void setAddr(String v) { addr = v; }
    public double getLat() { return lat; }
    public void setLat(double v) { lat = v; }
    public double getLng() { return lng; }
    public void setLng(double v) { lng = v; }
    public boolean isHasSelected() { return hasSelected; }
    public void setHasSelected(boolean v) { hasSelected = v; }
}
