// Stand-in for a React Native plug-in package (not served here): it registers no modules.
package com.reactcommunity.rndatetimepicker;

import com.facebook.react.ReactPackage;

public class RNDateTimePickerPackage implements ReactPackage {
}
