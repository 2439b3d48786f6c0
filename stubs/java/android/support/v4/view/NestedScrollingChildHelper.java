// Stand-in for the Android support library class that SmartRefreshLayout (built against it) uses: the AndroidX
// class under its support name, as Jetifier would map it.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
