/*
 * Extracts every entry of a zip file into a target folder and skips entries whose canonical path
 * would land outside that folder. On Android N and later, entry names are decoded as GBK. An empty
 * or null target becomes the zip path without its extension, e.g. "/a/b.zip" gives "/a/b". Files
 * are copied through a 4096-byte buffer, and directory entries become folders.
 */
package towin.xzs.v2.nj_english;

import android.os.Build;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipAndRarTools {

    /**
     * @param zipFileString zip的名字
     * @param outPathString 要解压缩路径
     * @throws IOException
     */
    public static void unzip(String zipFileString, String outPathString) throws IOException {

        ZipFile mZipFile = null;
        InputStream mInputStream = null;
        OutputStream mOutputStream = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mZipFile = new ZipFile(zipFileString, Charset.forName("GBK"));//按GBK解码条目名
            } else {
                mZipFile = new ZipFile(zipFileString);
            }
            if (outPathString == null || "".equals(outPathString)) {
                outPathString = zipFileString.substring(0, zipFileString.lastIndexOf("."));
            }
            Enumeration mEnumeration = mZipFile.entries();
            ZipEntry mZipEntry = null;
            if (mEnumeration != null) {
                // The trailing separator stops a sibling such as "/out2" from passing the prefix
                // test for "/out".
                String outCanonical = new File(outPathString).getCanonicalPath() + File.separator;
                while (mEnumeration.hasMoreElements()) {
                    mZipEntry = (ZipEntry) mEnumeration.nextElement();
                    //遍历所有条目
                    File outputFile = new File(outPathString + File.separator + mZipEntry.getName());
                    //跳过解压路径之外的条目
                    if (!outputFile.getCanonicalPath().startsWith(outCanonical)) {
                        continue;
                    }
                    // Only entries with a known size above zero are written, so empty files are
                    // not created. Parent folders are made here before the file is opened.
                    if (mZipEntry.getSize() > 0) {//有内容的文件
                        outputFile.getParentFile().mkdirs();
                        mOutputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
                        mInputStream = mZipFile.getInputStream(mZipEntry);
                        int len = 0;
                        byte[] tempByte = new byte[4096];
                        // read returns -1 only at the end of the entry, so any read of zero or
                        // more bytes is written and the loop ends on -1.
                        while ((len = mInputStream.read(tempByte, 0, 4096)) >= 0) {
                            mOutputStream.write(tempByte, 0, len);
                            mOutputStream.flush();
                        }
                        // Both streams are closed after each entry so the next entry can open
                        // fresh ones.
                        mInputStream.close();
                        mOutputStream.close();
                    }
                    // Directory entries have no content to copy and are only created as folders;
                    // mkdirs also succeeds quietly when the folder exists.
                    if (mZipEntry.isDirectory()) {//是文件夹则创建文件夹
                        String dir = outPathString + File.separator + mZipEntry.getName();
                        File file = new File(dir);
                        file.mkdirs();
                    }
                }
            }
            mZipFile.close();
        } finally {
            // If an IOException stops extraction mid-entry, these closes release the zip file and
            // whatever streams are still open.
            if (mZipFile != null) {
                mZipFile.close();
            }
            if (mInputStream != null) {
                mInputStream.close();
            }
            if (mOutputStream != null) {
                mOutputStream.close();
            }
        }
    }
}
