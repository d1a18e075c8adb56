package device.identifier.aidl;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A device id is read through the proxy from a stand-in identifier service. */
@RunWith(RobolectricTestRunner.class)
public class IdentifierServiceProxyTest {

  /** Stand-in for the vendor's open-id service: answers "id-" plus the three strings it is sent. */
  private static final class StandInService extends Binder {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      data.enforceInterface(IdentifierServiceStub.DESCRIPTOR);
      String id = "id-" + data.readString() + "/" + data.readString() + "/" + data.readString();
      reply.writeNoException();
      reply.writeString(id);
      return code == 1;
    }
  }

  @Test
  public void readsIdFromService() {
    IBinder service = new StandInService();
    IdentifierServiceProxy proxy = new IdentifierServiceProxy(service);
    assertEquals("id-com.example/sig/OUID", proxy.getIdentifier("com.example", "sig", "OUID"));
  }
}
