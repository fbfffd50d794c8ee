// Stand-in for a React Native plug-in package (not served here): it registers no modules.
package com.zmxv.RNSound;

import com.facebook.react.ReactPackage;

public class RNSoundPackage implements ReactPackage {
}
