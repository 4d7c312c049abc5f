package lib.app.core.event.reward;

/**
 * How a reward video page ended: result 1 watched, 2 failed, 0 closed without a result; the server's nonce for
 * the task, and the tag of the page that asked.
 */
public class RewardVideoResultEvent {

    private final int result;
    private final String nonce;
    private final String tag;

    public RewardVideoResultEvent(int result, String nonce, String tag) {
        this.result = result;
        this.nonce = nonce;
        this.tag = tag;
    }

    public int getResult() {
        return result;
    }

    public String getNonce() {
        return nonce;
    }

    public String getTag() {
        return tag;
    }
}
