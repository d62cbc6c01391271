/*
 * A short-lived activity that routes each launch either to the main screen or to the Unicorn
 * customer-service screen, then finishes itself at once. When the launching intent carries the
 * service notification extra, it opens the service chat and may also start the main screen.
 * Otherwise it only starts the main screen.
 */
package towin.xzs.v2.main.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;

import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.main.MainActivity;

public class KeFuMessageInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LogerUtil.e("intent：" + intent);
        // CLEAR_TOP with SINGLE_TOP removes activities above an existing MainActivity and reuses
        // it rather than stacking a new copy.
        Intent intent2 = new Intent(KeFuMessageInActivity.this, MainActivity.class);
        intent2.putExtra("isPush", false);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            // The main screen is opened only when isEmptyStartNumber holds; otherwise only the
            // service screen opens.
            if (MyApplication.getInstance().isEmptyStartNumber()) {
                startActivity(intent2);
            }
            consultService(KeFuMessageInActivity.this, "", "在线客服", "在线客服", null);
            // Swaps in a fresh intent with isPush true as this activity's current intent, in place
            // of the notification intent.
            Intent intent_add = new Intent();
            intent_add.putExtra("isPush", true);
            setIntent(intent_add);
        } else {
            startActivity(intent2);
        }
        // Reached in both branches, so this activity never stays on screen.
        finish();
    }

    /**
     * Builds a source from url and title, with the robot answering first and productDetail
     * possibly null, and opens the service screen under the entry name serviceName.
     */
    public void consultService(Context context, String url, String title, String serviceName, ProductDetail productDetail) {
        ConsultSource source = new ConsultSource(url, title, null);
        source.productDetail = productDetail;
        source.robotFirst = true;
        Unicorn.openServiceActivity(context, /*请求入口的名字*/serviceName, source);
    }
}
