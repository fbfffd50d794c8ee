// Stand-in for a React Native plug-in package (not served here): it registers no modules.
package com.github.wumke.RNExitApp;

import com.facebook.react.ReactPackage;

public class RNExitAppPackage implements ReactPackage {
}
