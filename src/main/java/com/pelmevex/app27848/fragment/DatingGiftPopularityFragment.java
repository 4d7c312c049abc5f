/*
 * Fetches the popularity list through the base fragment and keeps the reply's user_send. It hands
 * that value to a callback each time the page becomes visible, but only after data has arrived.
 */
package com.pelmevex.app27848.fragment;

import com.pelmevex.app27848.api.dating.DatingApi;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.DatingRankEntity;
import com.pelmevex.app27848.entity.UserSend;

import common.kit.http.HttpClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;

/**
 * A user's gift popularity page ("type" 0: this week, 1: all time); reports the viewer's own place
 * while the page is in view.
 */
public class DatingGiftPopularityFragment extends DatingRankListFragment {

    private Function1<UserSend, Unit> userSendCallback;
    private UserSend userSend;
    /**
     * Guards onVisible, so the callback does not fire before the first successful reply.
     */
    private boolean loaded;

    public void setUserSendCallback(Function1<UserSend, Unit> callback) {
        this.userSendCallback = callback;
    }

    @Override
    protected Call<BaseEntity<DatingRankEntity>> request() {
        return HttpClient.getInstance().create(DatingApi.class).getPopularityList(uid, type);
    }

    @Override
    protected void onLoaded(DatingRankEntity data) {
        // The base calls this before its empty-list check, so userSend is kept even when the list
        // is empty.
        userSend = data.getUser_send();
        loaded = true;
        // If the reply lands while the page is already resumed, the callback fires now instead of
        // waiting for the next onVisible.
        if (isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onVisible() {
        if (loaded && userSendCallback != null) {
            // userSend is passed as it is and may be null if the reply carried none.
            userSendCallback.invoke(userSend);
        }
    }
}
