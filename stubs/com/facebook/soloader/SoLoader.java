// Stand-in for SoLoader (not served here): no native library is loaded on these machines.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  public static void init(Context context, boolean nativeExopackage) {
  }
}
