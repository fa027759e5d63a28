package unnamed;

/**
 * A curve point before completion: point holds a kind-21 adapter whose slots are X, Y and Z, and
 * t is the limb array of T, so the point is (X/Z, Y/T). addPoints turns it into (X*T : Y*Z : Z*T).
 */
public final class PartialPoint {

    public final Object point;
    public final long[] t;

    public PartialPoint(Object point, long[] t) {
        this.point = point;
        this.t = t;
    }
}
