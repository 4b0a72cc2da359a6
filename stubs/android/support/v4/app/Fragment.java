// Stand-in for the support library Fragment that ARouter's RouteProcessor looks up.
package android.support.v4.app; public class Fragment {}
