/*
 * Holds one node of a menu tree: a name, a direct string and a list of child nodes of this same
 * type, so entries can nest to any depth.
 */
package com.pelmevex.app27848.entity.chat.service;

import java.util.List;

public class ServiceMenuEntity {

    public List<ServiceMenuEntity> child;
    public String direct;
    public String name;

    public List<ServiceMenuEntity> getChild() {
        return child;
    }

    public String getDirect() {
        return direct;
    }

    public String getName() {
        return name;
    }

    public void setChild(List<ServiceMenuEntity> child) {
        this.child = child;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setName(String name) {
        this.name = name;
    }
}
