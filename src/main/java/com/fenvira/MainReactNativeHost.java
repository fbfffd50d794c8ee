/*
 * Configures the React Native host for MainApplication. The entry module is "index", developer
 * support is off, and the script bundle path comes from CodePush. getPackages builds the list of
 * native packages that JavaScript can call, in the order they are added. It ends with a CodePush
 * package whose deployment key and server URL are looked up through ServerConfig from the
 * station_code string resource.
 */
package com.fenvira;

import android.app.Application;
import android.util.Log;

import cl.json.RNSharePackage;
import cn.jiguang.plugins.push.JPushPackage;

import com.BV.LinearGradient.LinearGradientPackage;
import com.RNFetchBlob.RNFetchBlobPackage;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.flurry.android.reactnative.FlurryPackage;
import com.github.wumke.RNExitApp.RNExitAppPackage;
import com.horcrux.svg.SvgPackage;
import com.johnsonsu.rnsoundplayer.RNSoundPlayerPackage;
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerPackage;
import com.microsoft.codepush.react.CodePush;
import com.outside.health_rpt.i18n1000.R;
import com.reactcommunity.rndatetimepicker.RNDateTimePickerPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.fenvira.config.EnvironmentFilter;
import com.fenvira.config.ServerConfig;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.zmxv.RNSound.RNSoundPackage;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

import java.util.ArrayList;
import java.util.List;

class MainReactNativeHost extends ReactNativeHost
{
    /**
     * Supplies the resources and application context that getPackages reads.
     */
    final MainApplication mainApplication;

    MainReactNativeHost(MainApplication mainApplication, Application application) {
        super(application);
        this.mainApplication = mainApplication;
    }

    @Override
    protected String getJSMainModuleName() {
        return "index";
    }

    @Override
    public boolean getUseDeveloperSupport() {
        // With developer support off, no packager server is used and the script comes from
        // getJSBundleFile.
        return false;
    }

    @Override
    protected String getJSBundleFile() {
        // CodePush returns the path of an installed downloaded update when there is one, otherwise
        // the bundle packaged with the app.
        return CodePush.getJSBundleFile();
    }

    @Override
    protected List<ReactPackage> getPackages() {
        // Each package here exposes its native modules or views to JavaScript, so removing one
        // removes those modules from the JavaScript side.
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new MainReactPackage());
        packages.add(new SplashScreenReactPackage());
        packages.add(new NetInfoPackage());
        packages.add(new RNExitAppPackage());
        packages.add(new RNSoundPackage());
        packages.add(new RNSoundPlayerPackage());
        packages.add(new AppReactPackage());
        packages.add(new CameraRollPackage());
        packages.add(new RNFSPackage());
        packages.add(new JPushPackage());
        packages.add(new RNSharePackage());
        packages.add(new AsyncStoragePackage());
        packages.add(new RNDateTimePickerPackage());
        packages.add(new RNCViewPagerPackage());
        packages.add(new RNGestureHandlerPackage());
        packages.add(new LinearGradientPackage());
        packages.add(new SvgPackage());
        packages.add(new RNCWebViewPackage());
        packages.add(new RNFetchBlobPackage());
        packages.add(new FlurryPackage());
        packages.add(new FastImageViewPackage());
        packages.add(new ReanimatedPackage());
        packages.add(new ReactNativeExceptionHandlerPackage());

        // 获取stationCode和correspondingAppKey
        String stationCode = mainApplication.getResources().getString(R.string.station_code);
        // The JPush key is read only for the log line below; it does not feed the CodePush setup.
        String correspondingAppKey = mainApplication.getResources().getString(R.string.jpush_appkey);
        // Both the CodePush server URL and the deployment key are derived from the station code,
        // so changing station_code in the resources changes which server and key the update client
        // uses.
        String codepushServices = ServerConfig.getBaseUrl(stationCode);
        String codepushKey = ServerConfig.getAppKey(stationCode, false, EnvironmentFilter.isUnlisted(stationCode));

        Log.e("MainApplication", "getPackages: stationCode=" + stationCode);
        Log.e("MainApplication", "getPackages: codepushServices=" + codepushServices);
        // The deployment key is masked as "***", so the log only shows whether it is null.
        Log.e("MainApplication", "getPackages: codepushKey=" + (codepushKey == null ? null : "***"));
        Log.e("MainApplication", "getPackages: jpush_appkey=" + correspondingAppKey);

        // The third argument, false, turns CodePush debug mode off; the fourth points the client
        // at codepushServices as its server.
        packages.add(new CodePush(codepushKey, mainApplication.getApplicationContext(), false, codepushServices));

        return packages;
    }
}
