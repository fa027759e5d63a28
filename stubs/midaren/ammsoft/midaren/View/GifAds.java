// Stand-in for the animated ad banner: a plain image view, does no ad work.
package midaren.ammsoft.midaren.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class GifAds extends ImageView {

    public GifAds(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The real banner starts loading and rotating ads here; this one keeps showing its image.
     */
    public void start() {
    }
}
