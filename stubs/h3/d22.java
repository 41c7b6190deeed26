package h3;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzyq;

/** Stand-in for the ads SDK's manager: set-up calls do nothing; g0() tells whether an ad is loaded. */
public class d22 {
    public boolean loaded;

    public void S4(z8 adapterCreator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    public void u6(Object appId, Object initListener) throws RemoteException {
    }

    public void L2(zzyq configuration) throws RemoteException {
    }

    public String k6() throws RemoteException {
        return "0";
    }

    public boolean g0() throws RemoteException {
        return loaded;
    }
}
