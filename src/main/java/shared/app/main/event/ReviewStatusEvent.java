/*
 * Carries one int review status from the poster to subscribers; it is fixed when built.
 */
package shared.app.main.event;

public class ReviewStatusEvent {
    private final int reviewStatus;

    public ReviewStatusEvent(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }
}
