package sge.aladdin.requester.utils;

import android.content.Context;

public class ColorUtils {

    /**
     * Returns the colour that the colour resource holds.
     */
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
