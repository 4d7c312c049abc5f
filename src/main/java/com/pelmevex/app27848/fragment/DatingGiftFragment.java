/*
 * Supplies only the request for DatingRankListFragment, which does the layout, loading and
 * display.
 */
package com.pelmevex.app27848.fragment;

import com.pelmevex.app27848.api.dating.DatingApi;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.DatingRankEntity;

import common.kit.http.HttpClient;
import retrofit2.Call;

/**
 * The signed-in user's dating gifts ("type" 0: received, 1: sent).
 */
public class DatingGiftFragment extends DatingRankListFragment {

    @Override
    protected Call<BaseEntity<DatingRankEntity>> request() {
        // Unlike the charm and popularity pages, it sends no uid, so only type selects the list.
        return HttpClient.getInstance().create(DatingApi.class).getGiftList(type);
    }
}
