/*
 * Integer binding-property ids; DataBinderMapperImpl maps 0 and 1 back to names.
 */
package com.zensatec.mytuber;

public class BR {
    public static final int ALL_ID = 0;
    public static final int NUMBER_KEYPAD_ID = 1;
}
