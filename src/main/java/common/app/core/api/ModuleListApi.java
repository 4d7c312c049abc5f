/*
 * Two GET calls that take no parameters: one for the discovery page's module data and one for the
 * home screen's columns. Each answer is wrapped in BaseEntity and returned as an unsent Call.
 */
package common.app.core.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.column.HomeColumnsEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ModuleListApi {

    @GET("module/discovery")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDiscoveryModules();

    @GET("home/columns")
    Call<BaseEntity<HomeColumnsEntity>> getHomeColumns();
}
