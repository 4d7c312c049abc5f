package shared.app.core.event;

/** Asks the log-in screens to load a new image captcha. */
public class LoginRefreshEvent {
}
