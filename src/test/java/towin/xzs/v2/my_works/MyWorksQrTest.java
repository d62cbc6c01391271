package towin.xzs.v2.my_works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.my_works.bean.InfoBean;
import towin.xzs.v2.my_works.bean.PassBean;

/** The QR card of a works home: its address as QR code and text, saved to the album, shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorksQrTest {
    /**
     * Both storage permissions, in the order passed to onRequestPermissionsResult and later
     * granted.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private Activity screen;

    @Before
    public void open() {
        Backend.loggedIn();
        // Only name, url_prefix and username are given; the card needs no other field.
        InfoBean bean = new Gson().fromJson("{'name':'小明','url_prefix':'http://x.cn/','username':'xm'}", InfoBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWorksQrActivity.class)
                .putExtra("bean", bean).putExtra("share", new PassBean("小明分享的作品", "爱画画", 0, null));
        screen = Robolectric.buildActivity(MyWorksQrActivity.class, intent).setup().get();
    }

    @Test
    public void showsHomeAddressAsQrCodeAndCopiesIt() throws Exception {
        TextView www = screen.findViewById(R.id.mwqr_www);
        assertEquals("http://x.cn/xm", www.getText().toString());
        assertEquals("小明", ((TextView) screen.findViewById(R.id.mwqr_name)).getText().toString());
        // The ImageView must hold a BitmapDrawable; its pixels are copied into a width×height int
        // array for ZXing.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.mwqr_qrimg)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader, whose decode
        // throws if no code is found.
        BinaryBitmap scan = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)));
        assertEquals("http://x.cn/xm", new QRCodeReader().decode(scan).getText());

        // Tapping the address text copies the full address.
        www.performClick();
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://x.cn/xm", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void savesCardToAlbumWhenStorageAllowed() {
        // Without storage permission the save tap asks for it with request code 102.
        screen.findViewById(R.id.mwm_add).performClick();
        assertEquals(102, shadowOf(screen).getLastRequestedPermission().requestCode);
        // Both permissions denied: the toast must be 没有权限！.
        screen.onRequestPermissionsResult(102, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("没有权限！", ShadowToast.getTextOfLatestToast());

        // With both granted and a DCIM folder present, the second tap saves at once; the toast
        // ends with the saved file's path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        screen.findViewById(R.id.mwm_add).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("保存二维码："));
        // The path after the prefix must name a file that is not empty.
        assertTrue(new File(toast.substring("保存二维码：".length())).length() > 0);
    }

    @Test
    public void shareNeedsShareLink() {
        screen.findViewById(R.id.mwqr_share).performClick();
        // dm_lab1 of the share dialog, with no link in the PassBean, shows 暂无分享链接.
        ShadowDialog.getLatestDialog().findViewById(R.id.dm_lab1).performClick();
        assertEquals("暂无分享链接", ShadowToast.getTextOfLatestToast());
    }
}
