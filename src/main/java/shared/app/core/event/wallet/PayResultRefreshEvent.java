package shared.app.core.event.wallet;

/** Posted on the app bus when the wallet's figures should be read again after a payment. */
public class PayResultRefreshEvent {
}
