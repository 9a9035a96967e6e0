/*
 * Forwards each verbose, debug, info, warning and error call, with tag and message unchanged, to
 * the same-named static method of com.meizu.statsapp.v3.utils.log.Logger.
 */
package com.meizu.statsapp.v3.lib.plugin.utils.log;

public class Logger {

  public static void v(String tag, String msg) {
    com.meizu.statsapp.v3.utils.log.Logger.v(tag, msg);
  }

  public static void d(String tag, String msg) {

    com.meizu.statsapp.v3.utils.log.Logger.d(tag, msg);
  }

  public static void i(String tag, String msg) {

    com.meizu.statsapp.v3.utils.log.Logger.i(tag, msg);
  }

  public static void w(String tag, String msg) {
    com.meizu.statsapp.v3.utils.log.Logger.w(tag, msg);
  }

  public static void e(String tag, String msg) {
    com.meizu.statsapp.v3.utils.log.Logger.e(tag, msg);
  }
}
