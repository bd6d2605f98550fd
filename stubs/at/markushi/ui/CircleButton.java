/*
 * Small replacement for the circle button library, which no registry here serves: an ImageView
 * that layouts inflate and that shows its image (android:src) like any ImageView.
 */
package at.markushi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A plain ImageView. The library's CircleButton paints a coloured circle (cb_color) and a pressed
 * ring behind the image; here those attributes are ignored.
 */
public class CircleButton extends ImageView {

    public CircleButton(Context context) {
        super(context);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
