package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import midaren.ammsoft.midaren.R;

/**
 * The fill and text colors of one calendar item, read from its style.
 */
public final class CalendarItemStyle {
    public final ColorStateList fillColor;
    public final ColorStateList textColor;

    public CalendarItemStyle(ColorStateList fillColor, ColorStateList textColor) {
        this.fillColor = fillColor;
        this.textColor = textColor;
    }

    public static CalendarItemStyle create(Context context, int itemStyle) {
        // A 0 id means the calendar style names no item style.
        Checks.checkArgumentFormat(itemStyle != 0, "Cannot create a CalendarItemStyle with a styleResId of %s", itemStyle);
        TypedArray attributes = context.obtainStyledAttributes(itemStyle, R.styleable.calendarItem);
        CalendarItemStyle style = new CalendarItemStyle(
                ColorResources.getColorStateList(context, attributes, R.styleable.calendarItem_itemFillColor),
                ColorResources.getColorStateList(context, attributes, R.styleable.calendarItem_itemTextColor));
        attributes.recycle();
        return style;
    }
}
