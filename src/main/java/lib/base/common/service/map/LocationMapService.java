package lib.base.common.service.map;

import android.content.Context;

import com.qianfanyun.base.entity.MapAddressResultData;

import lib.base.common.callback.data.DataCallback;

/** Opens a place on the map. */
public interface LocationMapService {

    void openMap(Context context, String lat, String lng, String address, boolean showNavigation, DataCallback<MapAddressResultData> callback);
}
