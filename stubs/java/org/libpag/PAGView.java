// Stand-in for the libpag animation renderer (org.libpag): a view that holds an animation and its repeat count
// but draws nothing.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGView extends View {
    private PAGFile composition;
    private int repeatCount = 1;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    // 0 repeats for ever.
    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    /**
     * Nothing happens here; libpag's play() starts the animation.
     */
    public void play() {
    }
}
