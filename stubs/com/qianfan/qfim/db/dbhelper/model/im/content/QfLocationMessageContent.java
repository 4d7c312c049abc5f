/* Stand-in for the maker's IM library (com.qianfan.qfim): the content of a location message. */
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfLocationMessageContent {
    private String address;
    private double lat, lng;
    public String getAddress() { return address; }
    public void setAddress(String v) { address = v; }
    public double getLat() { return lat; }
    public void setLat(double v) { lat = v; }
    public double getLng() { return lng; }
    public void setLng(double v) { lng = v; }
}
