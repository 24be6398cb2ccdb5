// Stand-in for the permission callback of a permissions library (not served): a(granted, allGranted)
// reports the granted permissions, b(denied, doNotAskAgain) the denied ones.
package g.c.a;

import java.util.List;

public interface d_2 {
    void a(List<String> granted, boolean allGranted);

    void b(List<String> denied, boolean doNotAskAgain);
}
