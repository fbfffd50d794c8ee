// Stand-in for a React Native plug-in package (not served here): it registers no modules.
package com.reactnativecommunity.netinfo;

import com.facebook.react.ReactPackage;

public class NetInfoPackage implements ReactPackage {
}
