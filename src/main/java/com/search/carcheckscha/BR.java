package com.search.carcheckscha;

/** Binding variable ids shared by the data-binding classes. */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int funBean = 2;
    public static final int orderText = 3;
    public static final int result = 4;
    public static final int setBean = 5;
    public static final int vm = 6;
}
