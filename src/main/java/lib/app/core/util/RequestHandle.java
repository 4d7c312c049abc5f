package lib.app.core.util;

import retrofit2.Call;

/** A request in flight that a screen may cancel. */
public class RequestHandle {
    private final Call<?> call;

    public RequestHandle(Call<?> call) {
        this.call = call;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
