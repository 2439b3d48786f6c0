/*
 * Holds the app's binding-resource ids; only _all is defined.
 */
package com.evnora.zjyb;

public class BR {
  public static final int _all = 0;
}
