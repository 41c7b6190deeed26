package h3;

import com.google.android.gms.internal.ads.zzyq;

/** Stand-in for the ads SDK's manager: set-up calls do nothing; g0() tells whether an ad is loaded. */
public class d22 {
    public boolean loaded;

    public void S4(z8 adapterCreator) {
    }

    public void initialize() {
    }

    public void u6(Object appId, Object initListener) {
    }

    public void L2(zzyq configuration) {
    }

    public String k6() {
        return "0";
    }

    public boolean g0() {
        return loaded;
    }
}
