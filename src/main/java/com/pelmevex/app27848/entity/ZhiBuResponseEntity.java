/*
 * Holds a title and a public list of ZhiBuEntity records.
 */
package com.pelmevex.app27848.entity;

import java.util.List;

public class ZhiBuResponseEntity {

    public List<ZhiBuEntity> list;
    public String            title;
}
