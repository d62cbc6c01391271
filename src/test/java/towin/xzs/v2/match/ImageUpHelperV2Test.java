/*
 * Checks that ImageUpHelperV2 uploads each picture of a batch under its own key and reports one
 * success per batch, with the paths joined by commas. The helper's callback writes the outcome
 * into a volatile field, which the test polls with waitFor. The OssStandIn rule collects the
 * upload keys in oss.keys across both batches.
 */
package towin.xzs.v2.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static towin.xzs.v2.my_works.Steps.IMG;
import static towin.xzs.v2.my_works.Steps.waitFor;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.Arrays;
import java.util.Collections;

import towin.xzs.v2.Backend;
import towin.xzs.v2.my_works.OssStandIn;

/** The live rooms' picture uploader: each picture of a batch is named by its own key. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ImageUpHelperV2Test {
    @ClassRule
    public static final Backend backend = new Backend();
    @Rule
    public final OssStandIn oss = new OssStandIn(backend);
    /**
     * Written by the callback and read by the polling test, which is why it is volatile. It is
     * null while no outcome has arrived, and it is "error" after the failure callback.
     */
    private volatile String done;

    @Test
    public void namesEveryPictureOfEachBatch() {
        Backend.loggedIn();
        ImageUpHelperV2 helper = new ImageUpHelperV2(new ImageUpHelperV2.CallBack() {
            @Override
            public void progress(long pro, long total, String pre) {
            }

            @Override
            public void success(String url) {
                done = url;
            }

            @Override
            public void error(int errorCount) {
            }

            @Override
            public void error() {
                done = "error";
            }
        });
        // Both entries are the same image, yet each one must still get its own key.
        helper.setUpMediaList(RuntimeEnvironment.getApplication(), Arrays.asList(IMG, IMG));
        waitFor(() -> done != null);
        assertNotEquals(oss.keys.get(0), oss.keys.get(1));
        // With keys k0 and k1, the expected success value is "/k0,/k1".
        assertEquals("/" + oss.keys.get(0) + ",/" + oss.keys.get(1), done);

        done = null; // a second, shorter batch ends after its own one picture
        helper.setUpMediaList(RuntimeEnvironment.getApplication(), Collections.singletonList(IMG));
        waitFor(() -> done != null);
        // oss.keys is not reset between batches, so index 2 holds the second batch's only key.
        // done carries only that one path, without the earlier two.
        assertEquals(3, oss.keys.size());
        assertEquals("/" + oss.keys.get(2), done);
    }
}
