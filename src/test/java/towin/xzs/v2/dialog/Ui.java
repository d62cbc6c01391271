package towin.xzs.v2.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import towin.xzs.v2.Utils.Utils;

/** Small aids of the shared-ui and views tests: a host screen, a tap the fast-tap guard lets through, a wait. */
public final class Ui {
    private Ui() {
    }

    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A tap after a pause: the code drops taps that follow another within 500 ms (Utils.isFastClick). */
    public static void tap(View view) {
        unguard();
        assertTrue(view.performClick());
        idle();
    }

    public static void unguard() {
        try {
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the position, laid out by the list (a RecyclerView). */
    public static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 2560);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A list on the host screen showing the adapter. */
    public static RecyclerView list(Activity host, RecyclerView.Adapter<?> adapter) {
        RecyclerView recycler = new RecyclerView(host);
        recycler.setLayoutManager(new LinearLayoutManager(host));
        recycler.setAdapter(adapter);
        host.setContentView(recycler);
        return recycler;
    }

    /** Lets replies of the backend stand-in arrive until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
