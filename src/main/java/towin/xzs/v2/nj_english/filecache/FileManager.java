/*
 * Maps a resource URL to a file under the app's private files directory by appending the URL's
 * path part to "<filesDir>/nj_res". For example, a URL whose path is /a/b.mp3 maps to
 * "<filesDir>/nj_res/a/b.mp3". getSavePath builds that location as a string, getFilebyPath builds
 * it as a File and creates its parent directories, and checkResFile reports whether that file
 * already exists.
 */
package towin.xzs.v2.nj_english.filecache;

import android.content.Context;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import towin.xzs.v2.nj_english.StringCheck;

public class FileManager {
    public static final String RES_FILE = "/nj_res";

    public void test(Context context) throws URISyntaxException {
    }


    public static boolean checkResFile(Context context,String  path) {
       String filePath = null;
        try {
            filePath = getFilePath(path);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        }
        // The path needs a "/" because getFilebyPath cuts it at the last one; null covers empty
        // input.
        if(filePath == null || filePath.lastIndexOf("/") < 0){
            return false;
        }
        File file = getFilebyPath(context,filePath);
        return file.exists();
    }

    public static String getBasePath(Context context){
        return context.getFilesDir().getAbsolutePath();
    }

    public static File getFilebyPath(Context context,String  path) {
        String basePath = getBasePath(context);
        // Example: "/a/b.mp3" gives dir "/a", created under nj_res; a path without "/" makes
        // substring throw.
        String dir = path.substring(0,path.lastIndexOf("/"));
        File out = new File(basePath+RES_FILE+dir);
        if(!out.exists()){
            out.mkdirs();
        }
        return new File(basePath+RES_FILE+path);
    }

    public static String getSavePath(Context context,String path){
        String basePath = getBasePath(context);
        String ret = path;
        try {
            String filePath  = getFilePath(path);
            if(filePath ==null){
                return null;
            }
            ret = basePath+RES_FILE+filePath;
        } catch (URISyntaxException e) {
            // A malformed URL makes this return the input string unchanged, whereas empty input
            // returns null.
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 返回URL中的路径部分
     * @param path
     * @return
     * @throws URISyntaxException
     */
    public static String getFilePath(String  path) throws URISyntaxException {
        if(StringCheck.isEmptyString(path)){
            return null;
        }
        URI uri = new URI(path);
        // The decoded path only, without scheme, host, query or fragment.
        return uri.getPath();
    }

}
