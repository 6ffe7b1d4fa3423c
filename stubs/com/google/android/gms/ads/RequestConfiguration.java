package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's request configuration; -1 marks a field as unset.
 */
public class RequestConfiguration {
    public int a = -1;
    public int b = -1;
}
