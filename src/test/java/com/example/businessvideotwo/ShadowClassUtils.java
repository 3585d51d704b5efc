/*
 * Lists the class names in one package from the test class path, for Robolectric tests where no
 * dex file exists to scan. Robolectric calls this method in place of ARouter's ClassUtils method
 * of the same name. It asks the class loader for every class-path root that holds the package's
 * directory, then reads class files from plain directories and from jar entries. The names from
 * all roots go into one set.
 */
package com.example.businessvideotwo;

import android.content.Context;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no dex to list: ARouter's route classes are listed from the class path instead. */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        // getResources returns one URL per root holding this directory, so classes compiled into a
        // directory and classes packed in jars are both found.
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(path);
        for (URL url : Collections.list(urls)) {
            if ("file".equals(url.getProtocol())) {
                for (File f : new File(url.toURI()).listFiles()) {
                    // Only files directly in the directory are read; there is no descent into
                    // subpackages.
                    if (f.getName().endsWith(".class")) names.add(packageName + "." + f.getName().replace(".class", ""));
                }
            } else if ("jar".equals(url.getProtocol())) {
                // The connection for a jar URL opens the whole jar, so every entry is checked
                // against the package path.
                for (JarEntry e : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                    String n = e.getName();
                    // Keeps only classes directly in the package: with path "p/q", the entry
                    // "p/q/Route.class" gives "p.q.Route", but "p/q/r/Route.class" has a further
                    // '/' after the prefix and is skipped.
                    if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) names.add(n.replace('/', '.').replace(".class", ""));
                }
            }
        }
        // Being a HashSet, a class found under two roots is listed once.
        return names;
    }
}
