/*
 * A mutable event with a type number and a distance kept as text, both set by the poster; unset,
 * it holds 0 and null.
 */
package shared.app.main.event.nearby;

public class DistanceEvent {
    private int type;
    private String distance;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
