/*
 * Lists the top-level class names of one package found among the test class loader's resources,
 * from both directories and jar files; the set merges duplicates found across class path entries.
 */
package com.quavafen.stepaward;
// The host's replacement for ARouter's dex scan: lists the generated route classes from the class path.
import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File; import java.net.JarURLConnection; import java.net.URL; import java.util.*; import java.util.jar.JarEntry;
import org.robolectric.annotation.Implementation; import org.robolectric.annotation.Implements;
@Implements(ClassUtils.class)
public class ShadowClassUtils {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    Set<String> names = new HashSet<>();
    String path = packageName.replace('.', '/');
    Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(path);
    while (urls.hasMoreElements()) {
      URL url = urls.nextElement();
      // A directory is listed without descending into it, so only classes directly in the package
      // count; "Foo.class" becomes packageName + ".Foo".
      if ("file".equals(url.getProtocol())) {
        for (String f : new File(url.toURI()).list()) if (f.endsWith(".class")) names.add(packageName + "." + f.substring(0, f.length() - 6));
      } else if ("jar".equals(url.getProtocol())) {
        // Keeps entries that start with the package path and have no further slash after it, which
        // leaves sub-packages out; "a/b/Foo.class" becomes "a.b.Foo".
        for (JarEntry e : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries()))
          if (e.getName().startsWith(path + "/") && e.getName().endsWith(".class") && e.getName().indexOf('/', path.length() + 1) < 0)
            names.add(e.getName().substring(0, e.getName().length() - 6).replace('/', '.'));
      }
    }
    return names;
  }
}
