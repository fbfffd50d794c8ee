/*
 * Holds direct references to the twelve views of a web page screen: a toolbar with a title and a
 * menu area, a loading bar, a WebView, and an error panel with an image, a text and a refresh
 * button. The constructor only stores the views handed to it, and WebPageBindingImpl finds them in
 * the inflated layout.
 */
package com.fenvira.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {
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
   * This is the platform android.webkit.WebView. TbsWebPageBinding has the same fields but uses
   * the com.tencent.smtt.sdk WebView instead.
   */
  public final WebView webView;

  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
