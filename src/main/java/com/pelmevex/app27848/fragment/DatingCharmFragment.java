package com.pelmevex.app27848.fragment;

import com.pelmevex.app27848.api.dating.DatingApi;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.DatingRankEntity;

import common.kit.http.HttpClient;
import retrofit2.Call;

/**
 * A user's charm ranking page ("type" 0: this week, 1: all time): who gave them the most in gifts.
 */
public class DatingCharmFragment extends DatingRankListFragment {

    @Override
    protected Call<BaseEntity<DatingRankEntity>> request() {
        return HttpClient.getInstance().create(DatingApi.class).getCharmList(uid, type);
    }
}
