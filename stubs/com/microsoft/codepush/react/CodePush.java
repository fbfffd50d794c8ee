// Stand-in for CodePush (not served here): keeps its deployment key and server URL and names the
// bundle file; it downloads no update.
package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactPackage;

public class CodePush implements ReactPackage {
  private static String serverUrl;
  private final String deploymentKey;

  public CodePush(String deploymentKey, Context context, boolean isDebugMode, String serverUrl) {
    this.deploymentKey = deploymentKey;
    CodePush.serverUrl = serverUrl;
  }

  public static String getJSBundleFile() {
    return "assets://index.android.bundle";
  }

  public static String getServiceUrl() {
    return serverUrl;
  }

  public String getDeploymentKey() {
    return deploymentKey;
  }
}
