// Stand-in for the loader view of a library that no reachable registry serves.
package com.leo.simplearcloader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A plain ProgressBar here, drawn as the platform's default spinner, whereas the library's view
 * draws its own arcs.
 */
public class SimpleArcLoader extends ProgressBar {

    public SimpleArcLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
