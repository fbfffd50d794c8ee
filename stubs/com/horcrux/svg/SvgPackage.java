// Stand-in for a React Native plug-in package (not served here): it registers no modules.
package com.horcrux.svg;

import com.facebook.react.ReactPackage;

public class SvgPackage implements ReactPackage {
}
