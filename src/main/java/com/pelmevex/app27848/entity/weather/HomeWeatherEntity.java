/*
 * Serializable bean of four strings (the weather text, city_name, weather_type and weather_pic),
 * so it can travel as a Serializable extra in an Intent or Bundle.
 */
package com.pelmevex.app27848.entity.weather;

import java.io.Serializable;

/**
 * Weather of the user's city.
 */
public class HomeWeatherEntity implements Serializable {
    /**
     * Every field stays null until set, and the getters return that null, not an empty string.
     */
    private String weather;
    private String city_name;
    private String weather_type;
    private String weather_pic;

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(String weather_type) {
        this.weather_type = weather_type;
    }

    public String getWeather_pic() {
        return weather_pic;
    }

    public void setWeather_pic(String weather_pic) {
        this.weather_pic = weather_pic;
    }
}
