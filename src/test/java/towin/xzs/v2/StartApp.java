package towin.xzs.v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendStandIn;

/**
 * The start command (README, "Start"): starts the backend stand-in, launches the app through the manifest's
 * MAIN/LAUNCHER intent, agrees to the consent dialog, then prints what each screen shows and saves a PNG of it
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started inline, so the finally block below stops it even when a step throws.
        BackendStandIn backend = new BackendStandIn().start();
        try {
            // Limiting the query to the app's own package means found holds only this app's
            // launcher activities; get(0) takes the first and throws if there are none.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, 0);
            // setup() runs create, start, resume and visible, so the dialog the launcher shows is
            // already up when ShadowDialog is asked for the latest one.
            Activity launcher = Robolectric.buildActivity(
                    Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            Dialog consent = ShadowDialog.getLatestDialog();
            show("consent", consent.getWindow().getDecorView());
            // Agreeing makes the launcher start its next screen, but the shadow only records that
            // start, so the next activity is built here from the recorded intent.
            consent.findViewById(R.id.sure).performClick();
            Intent next = waitForNextActivity(launcher);
            Activity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle(3000);
            show("main-home", main.getWindow().getDecorView());
            int[] tabs = {R.id.message, R.id.my};
            String[] names = {"main-messages", "main-my"};
            // tabs and names pair by index; a tab absent from this layout is skipped instead of
            // failing the run.
            for (int i = 0; i < tabs.length; i++) {
                View tab = main.findViewById(tabs[i]);
                if (tab != null) {
                    tab.performClick();
                    settle(2000);
                    show(names[i], main.getWindow().getDecorView());
                }
            }
        } finally {
            backend.stop();
        }
    }

    /**
     * Polls up to 300 times with 100 ms sleeps, about 30 s in all; each round first runs whatever
     * is due on the main looper, so a reply posted from a network thread can trigger the start
     * being waited for.
     */
    public static Intent waitForNextActivity(Activity from) throws InterruptedException {
        for (int i = 0; i < 300; i++) { // the first request of a run loads OkHttp into the sandbox: seconds
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no screen followed " + from.getClass().getName());
    }

    /**
     * Advances looper time and real time together in 100 ms steps: ms = 3000 gives 30 rounds, any
     * ms from 1 to 100 gives one, and 0 gives none.
     */
    public static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    static void show(String name, View root) throws Exception {
        // A root not yet laid out reports size 0, so 720 x 1280 is used, which is 360 x 640 dp at
        // the xhdpi factor of 2 set in @Config.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap is transparent; white underneath makes the PNG look like the
        // screen.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas); // drawing also runs the pager's scroll to the tapped tab
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        // Relative to the working directory; an existing PNG of the same name is overwritten.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first walk that stops at any view not shown or with no part on screen, so hidden
     * subtrees and pages scrolled away add nothing; texts keep tree order, with line breaks made
     * spaces so each text stays one entry on the printed line.
     */
    public static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
