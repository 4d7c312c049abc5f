package com.pelmevex.app27848.entity.forum;

import com.pelmevex.app27848.entity.live.LiveUserEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a live room's popularity ranking: viewers by the gift value they sent.
 */
public class RankInfoEntity implements Serializable {
    public List<RankItem> list;

    public static class RankItem implements Serializable {
        public int rank;
        public int value;
        public LiveUserEntity user;
    }
}
