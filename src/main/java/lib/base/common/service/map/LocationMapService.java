package lib.base.common.service.map;

import android.content.Context;

import com.qianfanyun.base.entity.MapAddressResultData;

import lib.base.common.callback.data.DataCallback;

public interface LocationMapService {

    /** The map SDK's stand-in: it shows no map and keeps the last place it was asked to open. */
    LocationMapService DEFAULT = new LocationMapService() {
        @Override
        public void openMap(Context context, String lat, String lng, String address, boolean showOnly,
                            DataCallback<MapAddressResultData> callback) {
            LAST[0] = new String[]{lat, lng, address};
        }
    };

    String[][] LAST = new String[1][];

    void openMap(Context context, String lat, String lng, String address, boolean showOnly,
                 DataCallback<MapAddressResultData> callback);
}
