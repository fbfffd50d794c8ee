// Stand-in for a React Native plug-in package (not served here): it registers no modules.
package com.dylanvann.fastimage;

import com.facebook.react.ReactPackage;

public class FastImageViewPackage implements ReactPackage {
}
