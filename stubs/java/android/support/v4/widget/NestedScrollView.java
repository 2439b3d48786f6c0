// Stand-in for the Android support library class that SmartRefreshLayout (built against it) uses: the AndroidX
// class under its support name, as Jetifier would map it.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
