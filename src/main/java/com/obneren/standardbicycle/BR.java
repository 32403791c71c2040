/*
 * Assigns sequential int ids, from 0 for _all through 12, to binding variable names, so each name
 * has a distinct compile-time constant that callers can use in its place.
 */
package com.obneren.standardbicycle;

public class BR {
  public static final int _all = 0;

  public static final int bindViewModel = 1;

  public static final int clickListener = 2;

  public static final int enableBt = 3;

  public static final int isRead = 4;

  public static final int notificationBen = 5;

  public static final int showButton = 6;

  public static final int siteBean = 7;

  public static final int siteInfoVisible = 8;

  public static final int textClickListener = 9;

  public static final int tip = 10;

  public static final int torchOn = 11;

  public static final int viewModel = 12;
}
