/*
 * Callbacks LocationClass fires when a location request starts, succeeds or fails.
 */
package towin.xzs.v2.student_pass.helper.location;

import com.baidu.location.BDLocation;

public interface LocationStateListener {

    void doing();

    void scuess(BDLocation bdlocation);

    void error();

}
