/*
 * Holds direct references to the twelve views of a web page screen: a toolbar with a title and a
 * menu area, a loading bar, a WebView, and an error panel with an image, a text and a refresh
 * button. The constructor only stores the views it is handed, and TbsWebPageBindingImpl looks them
 * up in the inflated layout.
 */
package com.fenvira.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public abstract class TbsWebPageBinding extends ViewDataBinding {
  public final Button refreshButton;

  public final ImageView menuImage;

  public final ImageView noDataImage;

  public final LinearLayout linearLayout;

  public final LinearLayout menuLayout;

  public final ProgressBar loadingBar;

  public final RelativeLayout errorView;

  public final Toolbar toolbar;

  public final TextView evlText;

  public final TextView menuText;

  public final TextView titleText;

  /**
   * The WebView comes from the com.tencent.smtt.sdk package rather than android.webkit, so callers
   * use that SDK's API on it.
   */
  public final WebView webView;

  protected TbsWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button refreshButton, ImageView menuImage, ImageView noDataImage,
      LinearLayout linearLayout, LinearLayout menuLayout, ProgressBar loadingBar,
      RelativeLayout errorView, Toolbar toolbar, TextView evlText, TextView menuText,
      TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshButton = refreshButton;
    this.menuImage = menuImage;
    this.noDataImage = noDataImage;
    this.linearLayout = linearLayout;
    this.menuLayout = menuLayout;
    this.loadingBar = loadingBar;
    this.errorView = errorView;
    this.toolbar = toolbar;
    this.evlText = evlText;
    this.menuText = menuText;
    this.titleText = titleText;
    this.webView = webView;
  }
}
