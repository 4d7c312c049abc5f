/* Stand-in for the maker's base-library BaseSettingDataEntity: the base settings as an object (only held as a field type here). */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class BaseSettingDataEntity implements Serializable {
}
