/*
 * Public integer constants numbered zero to four, one per listed property name.
 */
package com.garvira.ecdict;

public class BR {
  public static final int _all = 0;

  public static final int clickHandler = 1;

  public static final int clickListener = 2;

  public static final int folder = 3;

  public static final int image = 4;
}
