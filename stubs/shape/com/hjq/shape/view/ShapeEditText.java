// Stand-in for the ShapeView widgets (com.hjq.shape): published only on JitPack, which this
// build can't reach. A plain subclass of the matching widget, so layouts can use it; the look
// comes from the layout's own background.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ShapeEditText extends AppCompatEditText {
    public ShapeEditText(Context context) {
        super(context);
    }

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
