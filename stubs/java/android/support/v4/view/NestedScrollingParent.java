// Stand-in for the Android support library class that SmartRefreshLayout (built against it) uses: the AndroidX
// class under its support name, as Jetifier would map it.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
