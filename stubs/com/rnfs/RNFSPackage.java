// Stand-in for a React Native plug-in package (not served here): it registers no modules.
package com.rnfs;

import com.facebook.react.ReactPackage;

public class RNFSPackage implements ReactPackage {
}
