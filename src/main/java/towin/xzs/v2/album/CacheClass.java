/*
 * Holds one static LocalMedia list that any code can set or read; AlbumSelectActivity resets it to
 * null in onDestroy.
 */
package towin.xzs.v2.album;

import java.util.ArrayList;

import towin.xzs.v2.album.entity.LocalMedia;

/**
 * 看使用场景，underlying to consider :
 * 1. 是否需要回收；
 * 2. 是否需要apply context；
 * 3. 取的时候是否需要进行检查
 */

public class CacheClass

{
    private static ArrayList<LocalMedia> cachelist;

    public static void setCachelist(ArrayList<LocalMedia> cachelist) {
        CacheClass.cachelist = cachelist;
    }

    public static ArrayList<LocalMedia> getCachelist() {
        return cachelist;
    }
}
