/*
 * Lets the user crop and rotate a local image file and returns the saved result to the calling
 * activity. A caller launches it with start and a file path, then checks the reply with checkRsult
 * and reads the path with getCropPath. onCreate validates the path, reads the EXIF orientation
 * into degrees and loads the image asynchronously. onSetImageUriComplete then marks loading done
 * and applies that rotation. Confirming saves the crop to a JPEG file, and onCropImageComplete
 * compresses it before setFinish sends the path back.
 */
package towin.xzs.v2.main.my.newview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linchaolong.android.imagepicker.cropper.CropImageView;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.OnCompressListener;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.CompressHelper;
import towin.xzs.v2.Utils.FileUtils;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class CropImageHasRotaActivity extends BaseActivity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    /**
     * Intent extra key used both for the incoming image path and for the returned cropped path.
     */
    private final static String EXTRA_PATH = "path";
    /**
     * Request code passed to startActivityForResult by start and matched by checkRsult.
     */
    public final static int CROP_REQUEST = 107;

    @BindView(R.id.cropview)
    CropImageView cropview;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.crop_rotate)
    ImageView crop_rotate;

    @BindView(R.id.crop_comit)
    TextView crop_comit;

    /**
     * Rotation applied to the crop view: seeded from EXIF and raised by 90 per rotate tap, so an
     * EXIF ROTATE_90 image starts at 90 and reaches 180 after one tap.
     */
    int degrees = 0;
    /**
     * Target path of the crop being saved; onCropImageComplete reads it, so the click handler must
     * set it before the crop callback arrives.
     */
    String outPath=null;

    public static void start(Activity mContext, String imgPath) {
        Intent intent = new Intent(mContext, CropImageHasRotaActivity.class);
        intent.putExtra(EXTRA_PATH, imgPath);
        mContext.startActivityForResult(intent, CROP_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_img2);
        ButterKnife.bind(this);

        String alumPath = getIntent().getStringExtra(EXTRA_PATH);
        // An empty path or a missing file closes the screen at once, before any listener is
        // attached, with no result set.
        if (StringCheck.isEmptyString(alumPath)) {
            ToastUtils.showToast(this, "图片数据异常");
            finish();
            return;
        }
        File alumFile = new File(alumPath);
        if (!alumFile.exists()) {
            ToastUtils.showToast(this, "图片数据异常");
            finish();
            return;
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        crop_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // cropImg starts an asynchronous save and returns its target path immediately;
                    // before loading finishes it saves nothing and returns null.
                    outPath=cropImg();
                } catch (IOException e) {
                    ToastUtils.showToast(CropImageHasRotaActivity.this,"图片编辑错误");
                    e.printStackTrace();
                }
            }
        });

        Uri imgUri = Uri.fromFile(alumFile);

        // Initial rotation taken from the EXIF orientation tag
        try {
            ExifInterface exif = new ExifInterface(alumPath);
            // Only the three pure rotation values change degrees; undefined, normal and mirrored
            // orientations leave it at 0, and a read failure is only logged.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_UNDEFINED);
            if(orientation==ExifInterface.ORIENTATION_ROTATE_90){
                degrees=90;
            }else if(orientation==ExifInterface.ORIENTATION_ROTATE_180){
                degrees=180;
            }else if(orientation==ExifInterface.ORIENTATION_ROTATE_270){
                degrees=270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        cropview.setAutoZoomEnabled(true);
        cropview.setMultiTouchEnabled(false);
        cropview.setScaleType(CropImageView.ScaleType.FIT_CENTER);
        cropview.setCropShape(CropImageView.CropShape.RECTANGLE);
        cropview.setFullCropOver();
        // Loading is asynchronous, so the EXIF rotation is applied later in onSetImageUriComplete
        // rather than here.
        cropview.setImageUriAsync(imgUri);

        crop_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the image has loaded are ignored.
                if(!loadingdone)return;
                degrees += 90;
                cropview.setRotatedDegrees(degrees);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This activity receives load and crop results only between onStart and onStop, when these
        // listeners are attached.
        cropview.setOnSetImageUriCompleteListener(this);
        cropview.setOnCropImageCompleteListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        cropview.setOnSetImageUriCompleteListener(null);
        cropview.setOnCropImageCompleteListener(null);
    }

    /**
     * Set once the image has loaded; gates both rotating and cropping.
     */
    boolean loadingdone=false;

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // A load error closes the screen with the same message as a missing file.
        if(error!=null) {
            ToastUtils.showToast(this, "图片数据异常");
            finish();
            return;
        }
        loadingdone=true;
        // Applies the EXIF-derived rotation now that the image is in the view.
        cropview.setRotatedDegrees(degrees);
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // A crop error or an empty output path shows an error toast and keeps the screen open, so
        // the user can try again.
        if(result.getError()!=null || StringCheck.isEmptyString(outPath)){
            ToastUtils.showToast(CropImageHasRotaActivity.this,"图片编辑错误");
            return;
        }
        if(StringCheck.isEmptyString(outPath)){
            ToastUtils.showToast(CropImageHasRotaActivity.this,"图片编辑错误");
            return;
        }

        // Compression runs asynchronously; success returns the compressed file's path, while
        // failure falls back to the uncompressed crop at outPath, so the caller gets a path either
        // way.
        CompressHelper.compressImage1024(this, outPath, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File mFile) {
                setFinish(mFile.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                setFinish(outPath);
            }
        });
    }

    /**
     * Stores the path under EXTRA_PATH with RESULT_OK, which is what checkRsult and getCropPath
     * expect.
     */
    private void setFinish(String path){
        Intent intent=new Intent();
        intent.putExtra(EXTRA_PATH,path);
        setResult(RESULT_OK,intent);
        finish();
    }


    private String cropImg() throws IOException {
        if(!loadingdone)return null;
        File outfile= FileUtils.getImgFile(this);

        Uri outUri = Uri.fromFile(outfile);
        // Saves as JPEG at quality 100; the outcome arrives later in onCropImageComplete.
        cropview.saveCroppedImageAsync(outUri, Bitmap.CompressFormat.JPEG, 100);
        return outfile.getPath();
    }

    public static String getCropPath(Intent data) {
        return data.getStringExtra(EXTRA_PATH);
    }

    /**
     * True only for this screen's request code, an OK result and non-null data, after which
     * getCropPath can read the extra.
     */
    public static boolean checkRsult(int requestCode, int resultCode, Intent data) {
        return requestCode == CROP_REQUEST && resultCode == RESULT_OK && data != null;
    }
}
