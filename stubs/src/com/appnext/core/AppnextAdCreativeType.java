// Stand-in for the Appnext SDK: only the members this app calls; every load fails (see standin.NoFill).
package com.appnext.core;

public enum AppnextAdCreativeType { STATIC, VIDEO }
