package unnamed;

/**
 * Where a pin label sits on a package image, as fractions of the view's width and height.
 */
public final class PinPosition {

    public final float xFactor;
    public final float yFactor;

    public PinPosition(float x, float y) {
        this.xFactor = x;
        this.yFactor = y;
    }

}
