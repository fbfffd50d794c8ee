// Stand-in for a React Native plug-in package (not served here): it registers no modules.
package com.masteratul.exceptionhandler;

import com.facebook.react.ReactPackage;

public class ReactNativeExceptionHandlerPackage implements ReactPackage {
}
