// Stand-in for the qianfan IM library's Qiniu upload-token provider: asks the backend (upload/token) for a token.
package com.qianfan.qfim.qiniu.uploadtoken;

import com.pelmevex.app27848.base.retrofit.BaseEntity;

import lib.base.core.callback.HttpCallback;
import common.kit.http.HttpClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class QiNiuTokenProvider {

    public interface TokenService {
        @GET("upload/token")
        Call<BaseEntity<UploadToken>> getToken(@Query("space") String space, @Query("position") String position, @Query("mime") String mime);
    }

    public static class UploadToken {
        public String token;

        public String getToken() {
            return token;
        }
    }

    public interface OnSuccess {
        void onToken(UploadToken token);
    }

    public interface OnFail {
        void onFail(String msg);
    }

    public static void requestToken(SpaceType spaceType, Position position, TokenMineType[] mineTypes, final OnSuccess onSuccess, final OnFail onFail) {
        StringBuilder mime = new StringBuilder();
        for (TokenMineType type : mineTypes) {
            mime.append(mime.length() == 0 ? "" : ",").append(type.name().toLowerCase());
        }
        HttpClient.getInstance().create(TokenService.class)
                .getToken(spaceType.name().toLowerCase(), position.name().toLowerCase(), mime.toString())
                .enqueue(new HttpCallback<BaseEntity<UploadToken>>() {
                    @Override
                    public void onSuc(BaseEntity<UploadToken> response) {
                        onSuccess.onToken(response.getData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UploadToken> response, int ret) {
                        onFail.onFail(response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UploadToken>> call, Throwable t, int httpCode) {
                        onFail.onFail(t == null ? "" : t.getMessage());
                    }
                });
    }
}
