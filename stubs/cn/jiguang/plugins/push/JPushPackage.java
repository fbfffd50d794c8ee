// Stand-in for a React Native plug-in package (not served here): it registers no modules.
package cn.jiguang.plugins.push;

import com.facebook.react.ReactPackage;

public class JPushPackage implements ReactPackage {
}
