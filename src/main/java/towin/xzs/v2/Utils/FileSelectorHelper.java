/*
 * Opens the system chooser for any openable file. When any of the listed extensions are
 * recognized, it narrows the offer to their MIME types.
 */
package towin.xzs.v2.Utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统文件选择，结果以请求码 1001 返回
 */
public class FileSelectorHelper {

    public static final int REQUEST_CODE = 1001;

    //allow_exte：允许的扩展名，如 "pdf,doc,docx"
    public void callSelectFile(Activity activity, String allow_exte) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (allow_exte != null) {
            List<String> types = new ArrayList<>();
            // Splits on ASCII comma, full-width comma, pipe or whitespace. "pdf，.DOC|docx" becomes
            // pdf, doc and docx after dot removal and lowercasing.
            for (String ext : allow_exte.split("[,，|\\s]+")) {
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.replace(".", "").toLowerCase());
                // Unknown extensions map to null and are dropped, and repeated types are kept
                // once.
                if (type != null && !types.contains(type)) {
                    types.add(type);
                }
            }
            if (!types.isEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
            }
        }
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE);
    }
}
