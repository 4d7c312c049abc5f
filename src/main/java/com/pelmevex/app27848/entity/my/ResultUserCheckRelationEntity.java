package com.pelmevex.app27848.entity.my;

/** Result of checking the relation with another user. */
public class ResultUserCheckRelationEntity {
    private int relation;

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
