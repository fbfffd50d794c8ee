// Stand-in for a React Native plug-in package (not served here): it registers no modules.
package org.devio.rn.splashscreen;

import com.facebook.react.ReactPackage;

public class SplashScreenReactPackage implements ReactPackage {
}
