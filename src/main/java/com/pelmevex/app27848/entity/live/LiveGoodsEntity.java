package com.pelmevex.app27848.entity.live;

import java.io.Serializable;

/**
 * A goods item already chosen (its goods id); the goods picker shows these as selected.
 */
public class LiveGoodsEntity implements Serializable {
    public String id;
}
