// Stand-in for a React Native plug-in package (not served here): it registers no modules.
package com.johnsonsu.rnsoundplayer;

import com.facebook.react.ReactPackage;

public class RNSoundPlayerPackage implements ReactPackage {
}
