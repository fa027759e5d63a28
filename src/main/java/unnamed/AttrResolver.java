package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class AttrResolver {

    /**
     * Returns the theme's value of attr, or throws IllegalArgumentException naming the component
     * that needs it.
     */
    public static TypedValue resolveOrThrow(int attr, Context context, String componentName) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(componentName + " requires a value for the "
                    + context.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
        }
        return value;
    }
}
