// Stand-in for the Android support library class that SmartRefreshLayout (built against it) uses: the AndroidX
// class under its support name, as Jetifier would map it.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
