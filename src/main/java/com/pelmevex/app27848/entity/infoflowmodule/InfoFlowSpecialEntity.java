/*
 * Holds a special module as three head strings (title, image, direct) and a list of nested module
 * entries; nothing is validated, and each field is null until set.
 */
package com.pelmevex.app27848.entity.infoflowmodule;

import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Special module (115): a head, nested modules and a foot.
 */
public class InfoFlowSpecialEntity implements Serializable {
    private String title;
    private String image;
    private String direct;
    /**
     * Uses ModuleItemEntity, the element type of ModuleDataEntity's head, top and feed lists, so
     * nested entries carry type, line and untyped data rather than typed items.
     */
    private List<ModuleItemEntity> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<ModuleItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ModuleItemEntity> items) {
        this.items = items;
    }
}
