package lib.base.core.location;

import com.qianfanyun.base.entity.LocationResultEntity;

/** What a location request reports back. */
public interface AppConfig {
    void locationError(String errorMessage);

    void locationSuccess(LocationResultEntity resultEntity);
}
