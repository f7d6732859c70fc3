package com.belroto.weather;

/**
 * This class is auto-generated. Do not modify. The identifiers must
 * match those used in layout and binding expressions.
 */
public class BR {
  public static final int _all = 0;
}
