/*
 * Connects a hosted web page to native actions: each @JavascriptInterface method here can be
 * called from page script. These calls can finish the hosting activity, report the platform,
 * return a stored token, emit an event through ReactEventEmitter, open a URL scheme in another
 * app, or save a base64 image into the camera folder. Every method works on the one activity given
 * to the constructor. The host should call setMemberToken before the page loads, because the page
 * reads the token through getMemberToken.
 */
package com.fenvira.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.fenvira.ReactEventEmitter;
import com.fenvira.config.Logger;

import java.io.File;
import java.io.FileOutputStream;

public class AppJsInterface {
    private Activity activity;

    /**
     * Starts as an empty string, so getMemberToken returns "" rather than null until
     * setMemberToken is called.
     */
    private String memberToken = "";

    public AppJsInterface(Activity activity) {
        this.activity = activity;
    }

    public void setMemberToken(String memberToken) {
        this.memberToken = memberToken;
    }

    @JavascriptInterface
    public void pushToService() {
        Log.e("AppInvokeModel", "pushToService: 调用客服");
    }

    @JavascriptInterface
    public String getDeviceType() {
        return "android";
    }

    @JavascriptInterface
    public void popToHome() {
        //原生退出hybrid页面
        Log.i("AppInvokeModel", "popToHome: ");
        // popToHome, popToUp and resetToLogin each just finish the activity, and only popToUp
        // checks it for null first.
        activity.finish();
    }

    @JavascriptInterface
    public void popToUp() {
        //原生退出hybrid页面
        Log.i("AppInvokeModel", "popToUp: ");
        if (activity != null)
        {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void resetToLogin() {
        //原生退出hybrid页面
        Log.i("AppInvokeModel", "resetToLogin: ");
        activity.finish();
    }

    @JavascriptInterface
    public void resetToAccount() {
        //发送跳转到个人中心的事件
        try {
            // Any exception from getting the emitter or emitting is printed and swallowed, so the
            // script call returns normally.
            ReactEventEmitter.getInstance().emitEvent("navigatePersonalCenter","支付跳转到我的账户");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String getMemberToken() {
        //获取token
        Logger.error("获取token");
        return memberToken;
    }

    @JavascriptInterface
    public void weakUpThirdApp(String scheme) {
        // The scheme string is parsed unchanged, and CATEGORY_BROWSABLE limits the match to
        // activities that accept links from a browser. If nothing matches, the exception is
        // printed and the call does nothing else.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void saveImage(String base64Data) {
        saveBase64Image(base64Data);
    }

    private boolean saveBase64Image(String base64Data) {
        // Keeps only the text after the first comma, so "data:image/png;base64,AAAA" becomes
        // "AAAA". With no comma, indexOf gives -1 and the +1 keeps the whole string.
        base64Data = base64Data.substring(base64Data.indexOf(",") + 1, base64Data.length());
        String dirPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File appDir = new File(dirPath);
        appDir.mkdirs();
        // The file is named by the current time in milliseconds, so two saves in the same
        // millisecond write the same file and the second overwrites the first.
        File file = new File(appDir, System.currentTimeMillis() + ".png");
        String fileName = file.toString();
        // Decoding happens outside the try below, so malformed base64 raises an
        // IllegalArgumentException to the caller instead of returning false.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        for (int i = 0; i < bytes.length; ++i) {
            if (bytes[i] < 0) {
                //调整异常数据
                bytes[i] += 256;
            }
        }
        // try-with-resources closes the stream. A write failure returns false before the broadcast
        // and toast, so the gallery is told only about files that were written.
        try (FileOutputStream outputFile = new FileOutputStream(fileName)) {
            outputFile.write(bytes);
            outputFile.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        activity.sendBroadcast(intent);
        // saveImage ignores this boolean, so the page gets no result; the toast is the only
        // feedback.
        Toast.makeText(activity, "图片已保存在相册中", Toast.LENGTH_SHORT).show();
        return true;
    }
}
