package unnamed;

import midaren.ammsoft.midaren.R;

public final class Styleables {

    /**
     * The calendar's attributes in the order of R.styleable.materialCalendar: 4 is dayStyle and 7
     * rangeFillColor.
     */
    public static final int[] materialCalendar = R.styleable.materialCalendar;
}
