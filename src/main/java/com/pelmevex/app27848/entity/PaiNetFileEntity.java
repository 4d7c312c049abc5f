/*
 * Holds an int type, a list of file strings and a video string as public Serializable fields, with
 * no methods.
 */
package com.pelmevex.app27848.entity;

import java.io.Serializable;
import java.util.List;

public class PaiNetFileEntity  implements Serializable {
    public int type;
    public List<String> files;
    public String video;
}
