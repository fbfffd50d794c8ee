// Stand-in for a React Native plug-in package (not served here): it registers no modules.
package com.RNFetchBlob;

import com.facebook.react.ReactPackage;

public class RNFetchBlobPackage implements ReactPackage {
}
