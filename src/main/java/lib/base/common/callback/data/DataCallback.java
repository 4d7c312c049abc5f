/*
 * One-method callback handing back a value of type T; openMap in LocationMapService takes one.
 */
package lib.base.common.callback.data;

public interface DataCallback<T> {

    void getData(T data);
}
