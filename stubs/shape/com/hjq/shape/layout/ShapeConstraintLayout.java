// Stand-in for the ShapeView widgets (com.hjq.shape): published only on JitPack, which this
// build can't reach. A plain subclass of the matching widget, so layouts can use it; the look
// comes from the layout's own background.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShapeConstraintLayout extends ConstraintLayout {
    public ShapeConstraintLayout(Context context) {
        super(context);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
