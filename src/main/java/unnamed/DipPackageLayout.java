package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * What ComponentImageView needs to draw a DIP package: row images, pin images, labels and the
 * hidden pins.
 */
public final class DipPackageLayout {

    public int pinCount;
    public int viewWidth;
    public int topOffset;
    public ArrayList<String> labels;
    public PinLabelSet pinLabels;
    public Bitmap bottom, middle, pinLeft, pinRight;

    /**
     * Draws the pins of a body row: pin row on the left and pin pinCount + 1 - row on the right
     * (pins run down the left side and back up the right). Each pin is as high as the row and a
     * tenth of the body wide, adjoining the body. Hidden pins are left out.
     */
    public void drawPins(Canvas canvas, Rect rowRect, Paint paint, int row) {
        int pinWidth = rowRect.width() / 10;
        if (!pinLabels.isHidden(row))
            canvas.drawBitmap(pinLeft, null,
                    new Rect(rowRect.left - pinWidth, rowRect.top, rowRect.left, rowRect.bottom), paint);
        if (!pinLabels.isHidden(pinCount + 1 - row))
            canvas.drawBitmap(pinRight, null,
                    new Rect(rowRect.right, rowRect.top, rowRect.right + pinWidth, rowRect.bottom), paint);
    }

}
