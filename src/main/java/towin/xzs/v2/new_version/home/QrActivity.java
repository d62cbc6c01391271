package towin.xzs.v2.new_version.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.my_works.Helper;
import towin.xzs.v2.new_version.bean.SettingBean;

/**
 * My QR card: avatar, nickname and a QR code of my homepage address (url_prefix + domain, as the
 * settings screen shows it). Tapping the address copies it.
 */
public class QrActivity extends BaseActivity {

    public static void start(Context context, SettingBean bean) {
        Intent starter = new Intent(context, QrActivity.class);
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_qr);
        findViewById(R.id.nqr_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SettingBean bean = (SettingBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            return;
        }
        GlideUtil.displayImage(this, bean.getAvatar(), (ImageView) findViewById(R.id.nqr_header), R.mipmap.icon_header_defult);
        ((TextView) findViewById(R.id.nqr_name)).setText(bean.getNickname());
        final TextView url_view = findViewById(R.id.nqr_url);
        String url = bean.getUrl_prefix() + bean.getDomain();
        url_view.setText(url);
        url_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.copyTextString(QrActivity.this, url_view);
            }
        });
        ((ImageView) findViewById(R.id.nqr_qr)).setImageBitmap(createQrBitmap(url));
    }

    /**
     * A 500x500 QR code of content, or null when it cannot be encoded.
     */
    private Bitmap createQrBitmap(String content) {
        try {
            return new BarcodeEncoder().createBitmap(
                    new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 500, 500));
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
