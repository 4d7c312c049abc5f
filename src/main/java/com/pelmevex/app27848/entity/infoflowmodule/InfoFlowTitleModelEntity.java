package com.pelmevex.app27848.entity.infoflowmodule;

import java.io.Serializable;

/** A section heading row. */
public class InfoFlowTitleModelEntity implements Serializable {
    public String title;
}
