/*
 * Holds in-memory praise toggles and comment counts keyed by id. add_priase and del_priase move an
 * id from one list to the other, in_add and in_del query the lists, and set_com with getComById
 * stores and reads counts.
 */
package towin.xzs.v2.work_exhibitio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import towin.xzs.v2.nj_english.StringCheck;

/**
 * Tracks praise changes by id. Add and delete lists never share an id, and com_map keeps one
 * comment count per id.
 */
public class CtrlHelper {
    private List<String> add_priase_list = new ArrayList<>();
    private List<String> del_priase_list = new ArrayList<>();
    private Map<String, Integer> com_map = new HashMap<>();

    public boolean in_add(String id) {
        // Empty ids report false before any lookup.
        if (StringCheck.isEmptyString(id)) {
            return false;
        }
        if (add_priase_list == null) {
            return false;
        }
        return add_priase_list.contains(id);
    }

    public boolean in_del(String id) {
        if (StringCheck.isEmptyString(id)) {
            return false;
        }
        if (del_priase_list == null) {
            return false;
        }
        return del_priase_list.contains(id);
    }

    /**
     * Returns -1 when no comment count is stored for this id.
     */
    public int getComById(String id) {
        if (com_map == null) {
            return -1;
        }
        // Without this check, get would return null and unboxing it to int would throw.
        if (!com_map.containsKey(id)) {
            return -1;
        }
        return com_map.get(id);
    }

    public void add_priase(String id) {
        // Calling add after del, or the reverse, moves the id across; repeating the same call
        // leaves a single entry.
        if (del_priase_list.contains(id)) {
            del_priase_list.remove(id);
        }
        if (!add_priase_list.contains(id)) {
            add_priase_list.add(id);
        }
    }

    public void del_priase(String id) {
        if (add_priase_list.contains(id)) {
            add_priase_list.remove(id);
        }
        if (!del_priase_list.contains(id)) {
            del_priase_list.add(id);
        }
    }

    public void set_com(String id, int count) {
        if (com_map == null) {
            com_map = new HashMap<>();
        }
        // A later set replaces the earlier count for the same id.
        com_map.put(id, count);
    }
}
