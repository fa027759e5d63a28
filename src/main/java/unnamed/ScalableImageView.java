package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The plain ImageView that ComponentImageView extends; the subclass does its own zooming by
 * scaling the canvas in onDraw.
 */
public class ScalableImageView extends ImageView {

    public ScalableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
