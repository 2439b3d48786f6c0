// Stand-in for the Android support library class that SmartRefreshLayout (built against it) uses: the AndroidX
// class under its support name, as Jetifier would map it.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
