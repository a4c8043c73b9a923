// Stand-in for the Amazon Mobile Ads SDK: registers nothing.
package com.amazon.device.ads;

public class AdRegistration {
    public static void setAppKey(String appKey) {}
    public static void enableLogging(boolean enable) {}
}
