/*
 * Carries a weather module as five flat strings with no list. Each is null until its setter runs
 * and is returned unchanged.
 */
package com.pelmevex.app27848.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Weather module (207).
 */
public class InfoFlowWeatherEntity implements Serializable {
    private String city;
    private String tips;
    /**
     * The accessors keep the underscore, so the bean property name derived from getWeather_type
     * stays weather_type and matches the field.
     */
    private String weather_type;
    private String icon;
    private String direct;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(String weather_type) {
        this.weather_type = weather_type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
