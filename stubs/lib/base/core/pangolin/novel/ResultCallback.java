/* Stand-in for the Pangolin novel SDK's result callback (called on the SDK's own thread). */
package lib.base.core.pangolin.novel;

public interface ResultCallback<T> {

    void onResult(T result);
}
