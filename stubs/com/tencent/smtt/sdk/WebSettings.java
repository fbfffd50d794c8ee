// Stand-in for Tencent's X5 web core (not served here). The project calls these setters by the
// short names a shrinker gave them, which can't be told apart, so they keep those names and
// change nothing here.
package com.tencent.smtt.sdk;

public class WebSettings {
  public enum RenderPriority { NORMAL, HIGH, LOW }

  public void setRenderPriority(RenderPriority priority) {
  }

  public void a(boolean value) {
  }

  public void b(boolean value) {
  }

  public void c(boolean value) {
  }

  public void d(boolean value) {
  }

  public void e(boolean value) {
  }

  public void f(boolean value) {
  }

  public void g(boolean value) {
  }

  public void h(boolean value) {
  }

  public void i(boolean value) {
  }

  public void j(boolean value) {
  }

  public void k(boolean value) {
  }

  public void l(boolean value) {
  }

  public void m(boolean value) {
  }

  public void n(boolean value) {
  }

  public void o(boolean value) {
  }

  public void p(boolean value) {
  }

  public void q(boolean value) {
  }

  public void r(boolean value) {
  }

  public void s(boolean value) {
  }

  public void t(boolean value) {
  }

  public void u(boolean value) {
  }

  public void v(boolean value) {
  }

  public void w(boolean value) {
  }

  public void x(boolean value) {
  }

  public void y(boolean value) {
  }

  public void z(boolean value) {
  }

  public void a(int value) {
  }

  public void b(int value) {
  }

  public void c(int value) {
  }

  public void a(String value) {
  }

  public void b(String value) {
  }

  public void c(String value) {
  }

  public void d(String value) {
  }

  public void e(String value) {
  }

  public void f(String value) {
  }
}
