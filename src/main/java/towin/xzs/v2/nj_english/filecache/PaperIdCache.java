/*
 * Keeps sets of ids in the private "paper_set" SharedPreferences file. Paper ids live under the
 * key "set", and each URL is used as its own key for a set of video ids. The add methods copy the
 * stored set, add the id and commit, writing only when the id is new.
 */
package towin.xzs.v2.nj_english.filecache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class PaperIdCache {
    private static final String SP_NAME = "paper_set";
    private static final String KEY = "set";

    public void setId2Spfile(Context context,String id){
        SharedPreferences sf = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // Copied because Android does not allow changing the set returned by getStringSet.
        Set<String> set = new HashSet<String>(sf.getStringSet(KEY,new HashSet<String>()));
        if(set.contains(id)){
            return;
        }
        SharedPreferences.Editor editor =  sf.edit();
        set.add(id);
        editor.putStringSet(KEY,set);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }
    /**
     * 返回本地已存在的paeprId 集合
     */
    public Set<String> getPaperIdSet(Context context){
        SharedPreferences sf = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        Set<String> set = new HashSet<String>(sf.getStringSet(KEY,new HashSet<String>()));

        return set;
    }

    public void setVideo2SpFile(Context context,String url,String videoId){
        SharedPreferences sf = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        Set<String> set = new HashSet<String>(sf.getStringSet(url,new HashSet<String>()));
        if(set.contains(videoId)){
            return;
        }
        SharedPreferences.Editor editor =  sf.edit();
        set.add(videoId);
        editor.putStringSet(url,set);
        editor.commit();
    }

    public Set<String> getVideoIdSet(Context context,String url){
        SharedPreferences sf = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // Not copied, unlike getPaperIdSet, so callers must not modify the returned set.
        Set<String> set = sf.getStringSet(url,new HashSet<String>());
        return set;
    }
}
