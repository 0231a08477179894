package com.search.carcheckscha;

/** Binding variable ids shared by the data-binding classes. */
public class BR {
    public static final int _all = 0;
}
