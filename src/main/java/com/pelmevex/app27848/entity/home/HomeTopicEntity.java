package com.pelmevex.app27848.entity.home;

import java.io.Serializable;

/**
 * The topic column's page in its older format; only recognised (and dropped) when found in the cache.
 */
public class HomeTopicEntity {

    public static class DataEntity implements Serializable {
    }
}
