/*
 * Runs a photo flow of camera capture or gallery pick, optionally followed by a system crop,
 * across two activity results. The start methods launch an intent with one of three request codes;
 * the host forwards its result to an onResult overload, which either returns the image URI or
 * starts the crop and returns null, after which the crop result yields finalUri. The pending URIs
 * and default crop size are static, so only one flow can be in progress at a time and each step
 * reads what the previous one stored.
 */
package towin.xzs.v2.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

public class PicSelectHelper {
    /**
     * The three request codes 501 to 503 must differ from the host's own codes, since onResult
     * dispatches on them alone.
     */
    public static final int CAPTURE_REQUEST_CODE = 501;
    private static final int PIC_REQUEST_CODE = 502;
    private static final int PICCROP_REQUEST_CODE = 503;

    /**
     * Camera output target, set by startCapture and read by onResult on CAPTURE_REQUEST_CODE.
     */
    private static Uri picUri;
    /**
     * Crop output target, set by cropImage and returned by onResult on PICCROP_REQUEST_CODE.
     */
    private static Uri finalUri;
    /**
     * Default crop size used by cropImage(Activity, Uri) and by the onResult overloads without
     * size arguments; setCropOutSize changes it for all later calls.
     */
    private static int outputX = 640;
    private static int outputY = 640;


    public static void startCapture(Activity activity) throws IOException {

        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // tempFile only becomes the target below API 24.
        File tempFile = new File(FileUtils.getImgeFilePath(activity));
        LogerUtil.e("tempFile：" + tempFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            picUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            picUri = Uri.fromFile(tempFile);
        }
        // A failed insert returns null, so the method gives up without launching anything.
        if (picUri == null) return;
        LogerUtil.e("picUri：" + picUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        try {
            // With no camera app the exception is swallowed and nothing happens, though picUri
            // stays set.
            activity.startActivityForResult(intent, CAPTURE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {

        }
    }
    public static void startCapture(Fragment fragment) throws IOException {

        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // Unlike the Activity overload, this one has no null check on picUri before launching.
        File tempFile = FileUtils.getImgFile(fragment.getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            picUri = fragment.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            picUri = Uri.fromFile(tempFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        try {
            fragment.startActivityForResult(intent, CAPTURE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {

        }
    }

    public static void startPicSelect(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI,"image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent,PIC_REQUEST_CODE);
    }
    public static void startPicSelect(Fragment fragment) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI,"image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent,PIC_REQUEST_CODE);
    }

    public static void cropImage(Activity act, Uri fileUri) throws IOException {
        // Uses the static default size, 640 by 640 unless setCropOutSize changed it.
        cropImage(act, fileUri, outputX, outputY);
    }

    public static void cropImage(Activity act, Uri fileUri, int aspectX, int aspectY) throws IOException {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", aspectX);
        intent.putExtra("outputY", aspectY);
        intent.putExtra("scale", false);//黑边
        intent.putExtra("scaleUpIfNeeded", true);//黑边
        // With return-data false the crop app writes the image to EXTRA_OUTPUT instead of
        // returning a bitmap, which is why onResult later returns finalUri.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true); // no face detection
        // output image uri
        File destFile = FileUtils.getImgFile(act);
        // Below API 24 the result goes to a fresh file; from 24 to a new MediaStore row.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            finalUri = Uri.fromFile(destFile);
        } else {
            finalUri = act.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues(1));
        }

        intent.setDataAndType(fileUri, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, finalUri);
        act.startActivityForResult(intent, PICCROP_REQUEST_CODE);
    }

    public static void cropImage(Fragment fragment, Uri fileUri, int aspectX, int aspectY) throws IOException {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", aspectX);
        intent.putExtra("outputY", aspectY);
        intent.putExtra("scale", false);//黑边
        intent.putExtra("scaleUpIfNeeded", true);//黑边
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true); // no face detection
        // output image uri
        File destFile = FileUtils.getImgFile(fragment.getActivity());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            finalUri = Uri.fromFile(destFile);
        } else {
            finalUri = fragment.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues(1));
        }
        intent.setDataAndType(fileUri, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, finalUri);
        fragment.startActivityForResult(intent, PICCROP_REQUEST_CODE);
    }

    /**
     * Affects only calls made after it; a crop already launched keeps its size.
     */
    public static void setCropOutSize(int x, int y) {
        outputX = x;
        outputY = y;
    }

    public static Uri onResult(Fragment fragment, int requestCode, int resultCode, Intent data, boolean isCrop) throws IOException {
        if (resultCode == Activity.RESULT_OK) {
            // A capture result carries its image in picUri rather than in data, so only picUri is
            // checked here.
            if (requestCode == CAPTURE_REQUEST_CODE &&  picUri!=null) {
                final Uri fileUri = ParseFilePath.getUri(fragment.getActivity(), picUri);
                if (!isCrop)  return fileUri;
                // When cropping starts the method falls through and returns null; the caller must
                // wait for the PICCROP_REQUEST_CODE result to get the image.
                cropImage(fragment, fileUri,outputX,outputY);
            } else if (requestCode == PIC_REQUEST_CODE && data != null) {
                final Uri fileUri = ParseFilePath.getImgUri(fragment.getActivity(), data.getData());
                if (!isCrop)  return fileUri;
                cropImage(fragment, fileUri,outputX,outputY);
            } else if (requestCode == PICCROP_REQUEST_CODE && data != null) {
                return finalUri;
            }
        }
        // Non-OK results, unknown codes and missing inputs all give null.
        return null;
    }

    public static Uri onResult(Activity activity, int requestCode, int resultCode, Intent data, boolean isCrop) throws IOException {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAPTURE_REQUEST_CODE && PicSelectHelper.picUri!=null) {
                final Uri fileUri = ParseFilePath.getUri(activity, PicSelectHelper.picUri);
                // Same flow as the Fragment version, with the branch written the other way round.
                if (isCrop)
                    cropImage(activity, fileUri,outputX,outputY);
                else return fileUri;
            }else if (requestCode == PIC_REQUEST_CODE && data != null) {
                final Uri fileUri = ParseFilePath.getImgUri(activity, data.getData());
                if (!isCrop)  return fileUri;
                cropImage(activity, fileUri,outputX,outputY);
            } else if (requestCode == PICCROP_REQUEST_CODE && data != null) {
                return finalUri;
            }
        }
        return null;
    }
    /**
     * These parameters shadow the static size, so a crop started here uses the passed values and
     * ignores setCropOutSize.
     */
    public static Uri onResult(Activity activity, int requestCode, int resultCode, Intent data, boolean isCrop, int outputX,int outputY) throws IOException {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAPTURE_REQUEST_CODE && PicSelectHelper.picUri!=null) {
                final Uri fileUri = ParseFilePath.getUri(activity, PicSelectHelper.picUri);
                if (isCrop)
                    cropImage(activity, fileUri,outputX,outputY);
                else return fileUri;
            }else if (requestCode == PIC_REQUEST_CODE && data != null) {
                final Uri fileUri = ParseFilePath.getImgUri(activity, data.getData());
                if (!isCrop)  return fileUri;
                cropImage(activity, fileUri,outputX,outputY);
            } else if (requestCode == PICCROP_REQUEST_CODE && data != null) {
                return finalUri;
            }
        }
        return null;
    }
    public static Uri onResult(Fragment fragment, int requestCode, int resultCode, Intent data, boolean isCrop,int outputX,int outputY) throws IOException {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAPTURE_REQUEST_CODE && picUri!=null) {
                final Uri fileUri = ParseFilePath.getUri(fragment.getContext(), picUri);
                if (!isCrop)  return fileUri;
                cropImage(fragment,fileUri,outputX,outputY);
            } else if (requestCode == PIC_REQUEST_CODE && data != null) {
                final Uri fileUri = ParseFilePath.getImgUri(fragment.getContext(), data.getData());
                if (!isCrop)  return fileUri;
                cropImage(fragment,fileUri,outputX,outputY);
            } else if (requestCode == PICCROP_REQUEST_CODE && data != null) {
                return finalUri;
            }
        }
        return null;
    }
}
