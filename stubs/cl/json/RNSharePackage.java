// Stand-in for a React Native plug-in package (not served here): it registers no modules.
package cl.json;

import com.facebook.react.ReactPackage;

public class RNSharePackage implements ReactPackage {
}
