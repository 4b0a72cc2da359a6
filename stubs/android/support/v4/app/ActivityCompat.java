// Stand-in for the support library class that ARouter calls at run time; hands on to androidx.
package android.support.v4.app;
import android.app.Activity; import android.content.Context; import android.content.Intent; import android.os.Bundle;
public class ActivityCompat {
  public static void startActivity(Context c, Intent i, Bundle o) { androidx.core.content.ContextCompat.startActivity(c, i, o); }
  public static void startActivityForResult(Activity a, Intent i, int r, Bundle o) { androidx.core.app.ActivityCompat.startActivityForResult(a, i, r, o); }
}
