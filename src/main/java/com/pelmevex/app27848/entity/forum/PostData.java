/*
 * Pairs a Params object with a data string; both are public fields with plain accessors, and
 * neither has a default, so both start null.
 */
package com.pelmevex.app27848.entity.forum;

public class PostData {
    public Params params;
    public String data;

    public String getData() {
        return data;
    }

    public Params getParams() {
        return params;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setParams(Params params) {
        this.params = params;
    }
}
