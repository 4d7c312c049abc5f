package lib.base.core.api;

import com.pelmevex.app27848.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** An image's info (size) from its storage, asked at the image's own url. */
public interface ImageInfoApi {
    @GET
    Call<QiNiuImageInfo> url(@Url String url);
}
