// Stand-in for the Amazon Mobile Ads SDK: loads no ad.
package com.amazon.device.ads;

public class AdLayout extends android.view.View {
    public AdLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {}
    public void destroy() {}
}
