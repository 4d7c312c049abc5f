package com.pelmevex.app27848.entity.login;

/** A country of the country-code picker; posted on the bus when one is chosen. */
public class CountryDetailEntity {
    private String country;
    private String mobile_prefix;

    public CountryDetailEntity() {
    }

    public CountryDetailEntity(String country, String mobile_prefix) {
        this.country = country;
        this.mobile_prefix = mobile_prefix;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }

    public void setMobile_prefix(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }
}
