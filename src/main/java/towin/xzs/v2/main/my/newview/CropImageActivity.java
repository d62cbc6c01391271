/*
 * Lets the user crop an image file, as an oval at 1:1 or a 4:3 rectangle, and returns the saved
 * JPEG's path to the calling activity. start opens the screen for a result, and onCreate validates
 * the path, reads the EXIF orientation and loads the image asynchronously. The load callback
 * applies the rotation and unlocks cropping, the confirm button starts an asynchronous save, and
 * the save callback sets RESULT_OK with the path and finishes. Callers check checkRsult and then
 * read getCropPath in onActivityResult.
 */
package towin.xzs.v2.main.my.newview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linchaolong.android.imagepicker.cropper.CropImageView;

import java.io.File;
import java.io.IOException;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.FileUtils;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class CropImageActivity extends BaseActivity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    public static final int CROP_REQUEST=107;
    private static final String EXTRA_PATH = "path";
    /**
     * Used both as the aspect-ratio base and as the maximum width and height of the saved image.
     */
    private static final int SIZE=640;
    @BindView(R.id.cropview)
    CropImageView cropview;
    @BindView(R.id.crop_comit)
    TextView crop_comit;
    boolean circle;
    /**
     * Stays 0 unless EXIF reports a 90, 180 or 270 degree rotation, so mirrored and undefined
     * orientations are ignored.
     */
    int degrees=0;
    String outPath=null;
    /**
     * Set only by a successful load, and it gates cropImg.
     */
    boolean loadingdone=false;

    public static void start(Activity context, String path,boolean circle) {
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra("circle", circle);
        context.startActivityForResult(intent, CROP_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_img);
        ButterKnife.bind(this);
        String path=getIntent().getStringExtra(EXTRA_PATH);
        circle=getIntent().getBooleanExtra("circle",false);
        // An empty path or missing file closes the screen before any listener or image is set up.
        if(StringCheck.isEmptyString(path)){
            ToastUtils.showToast(this,"图片数据异常");
            finish();
            return;
        }
        final File file=new File(path);
        if(!file.exists()){
            ToastUtils.showToast(this,"图片数据异常");
            finish();
            return;
        }
        crop_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    outPath=cropImg();
                } catch (IOException e) {
                    ToastUtils.showToast(CropImageActivity.this,"图片编辑错误");
                    e.printStackTrace();
                }
            }
        });
        Uri uri=Uri.fromFile(file);
        ExifInterface exif = null;
        try {
            // An IOException here leaves degrees at 0, and the image still loads unrotated.
            exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            if(orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if(orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if(orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        cropview.setImageUriAsync(uri);
        cropview.setAutoZoomEnabled(true);
        cropview.setMultiTouchEnabled(false);
        cropview.setScaleType(CropImageView.ScaleType.FIT_CENTER);
        cropview.setMaxZoom(5);
        if(circle){
            cropview.setAspectRatio(SIZE,SIZE);
            cropview.setCropShape(CropImageView.CropShape.OVAL);
        }else{
            // 640*480/640 = 480, giving a 640:480 frame, which is 4:3.
            cropview.setAspectRatio(SIZE,SIZE*480/640);
            cropview.setCropShape(CropImageView.CropShape.RECTANGLE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are attached only while started, so a load or save finishing while stopped
        // reaches nobody and neither loadingdone nor the result gets set.
        cropview.setOnSetImageUriCompleteListener(this);
        cropview.setOnCropImageCompleteListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        cropview.setOnSetImageUriCompleteListener(null);
        cropview.setOnCropImageCompleteListener(null);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // A load error closes the screen with the same message as a missing file.
        if(error!=null){
            ToastUtils.showToast(this,"图片数据异常");
            finish();
            return;
        }
        // Rotation is applied only after a successful load.
        loadingdone=true;
        cropview.setRotatedDegrees(degrees);
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // On a save error the screen stays open after the toast, so the user can press confirm
        // again.
        if(result.getError()==null&&!StringCheck.isEmptyString(outPath)){
            Intent intent=new Intent();
            intent.putExtra(EXTRA_PATH,outPath);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }else{
            ToastUtils.showToast(this,"图片编辑错误");
        }
    }

    /**
     * Returns null without saving until the image has loaded. Otherwise it saves to a file from
     * FileUtils as JPEG at quality 100, scaled to fit within 640×640, and returns the path before
     * the file is written. Completion arrives later in onCropImageComplete.
     */
    private String cropImg() throws IOException {
        if(!loadingdone){
            return null;
        }
        File file= FileUtils.getImgFile(this);
        Uri uri=Uri.fromFile(file);
        cropview.saveCroppedImageAsync(uri, Bitmap.CompressFormat.JPEG,
                100,SIZE,SIZE, CropImageView.RequestSizeOptions.RESIZE_FIT);
        return file.getPath();
    }
    public static String getCropPath(Intent data){
        // Throws on a null intent, so call it only after checkRsult returns true.
        return data.getStringExtra(EXTRA_PATH);
    }
    /**
     * True only for CROP_REQUEST with RESULT_OK and non-null data, which guards getCropPath.
     */
    public static boolean checkRsult(int requestCode, int resultCode, Intent data) {
        boolean b = false;
        if (requestCode == CROP_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null ) {
                    b = true;
                }
            }
        }
        return b;
    }
}
