// Stand-in for Tencent's X5 web core (not served here): a type only.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
}
