/*
 * Plain record of six public string fields and an int index.
 */
package com.pelmevex.app27848.entity;

public class ZhiBuEntity {

    public String name;
    public String cover;
    public String badge;
    public String score;
    public String direct;
    public int    index;

    public String unit;
}
