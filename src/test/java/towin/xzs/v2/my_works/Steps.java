package towin.xzs.v2.my_works;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowDialog;

import okhttp3.Dispatcher;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import towin.xzs.v2.R;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.http.OkHttpManager;

/** Steps the works part's tests share. */
public final class Steps {
    /** A picture on this machine (the backend stand-in's banner). */
    public static final String IMG = new File("stubs/server/data/files/banner_1.png").getAbsolutePath();

    /** Idles the main looper until done holds; at least once, so what a click posted runs before the test ends. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /**
     * For waitFor: every call of the app's http layer (OkHttpManager) has its reply handled: none is still on its way
     * and the main looper has run what the replies posted (so nothing of this test arrives in the next one).
     */
    public static boolean answered() {
        Dispatcher calls = new OkHttpManager().getHttpClient().dispatcher();
        if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) return false;
        shadowOf(Looper.getMainLooper()).idle();
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
    }

    /** JSON written with ' for ". */
    public static String q(String json) {
        return json.replace('\'', '"');
    }

    /** The album screen's answer: n pictures picked. */
    public static Intent picked(int n) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            LocalMedia m = new LocalMedia();
            m.setPath(IMG);
            list.add(m);
        }
        return new Intent().putParcelableArrayListExtra("result_list", list);
    }

    /** The crop screen's answer: a new file (the screens delete it once uploaded). */
    public static Intent cropped(File dir) throws IOException {
        File out = File.createTempFile("crop", ".png", dir);
        Files.copy(new File(IMG).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return new Intent().putExtra("path", out.getPath());
    }

    /** Picks the i-th student in the student dialog (a ButterKnife @OnClick view, taken once the dialog is shown). */
    public static void pickStudent(int i) {
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recycleList)).getChildAt(i)
                .findViewById(R.id.stuName).performClick();
    }
}
