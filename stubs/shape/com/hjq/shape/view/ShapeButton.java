// Stand-in for the ShapeView widgets (com.hjq.shape): published only on JitPack, which this
// build can't reach. A plain subclass of the matching widget, so layouts can use it; the look
// comes from the layout's own background.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ShapeButton extends AppCompatButton {
    public ShapeButton(Context context) {
        super(context);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
