/*
 * Holds one school's id and name, which Gson maps from the JSON keys "id" and "name", plus a
 * spelling string derived from the name through SpellHelper.getSpells. getPy_name and getPy_nameUp
 * both compute this string on first use and store it in py_name, so later calls of either reuse
 * it. setPy_name can put in a value directly. As a list entry the bean reports item type 0.
 */
package towin.xzs.v2.student_pass.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.student_pass.helper.SpellHelper;

public class SchoolBean implements Serializable, MultiItemEntity {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    private String py_name;


    public String getPy_name() {

        // With no name there is nothing to spell, so an empty string is returned even if py_name
        // was set by setPy_name.
        if (StringCheck.isEmptyString(name)) {
            return "";
        }
        // Computed only while the cache is empty; if getSpells yields an empty string it is tried
        // again on every call.
        if (StringCheck.isEmptyString(py_name)) {
            if (!StringCheck.isEmptyString(name) && name.length() > 0) {
                py_name = SpellHelper.getSpells(name);
            }
        }

        if (!StringCheck.isEmptyString(py_name)) {
            return py_name;
        }
        return "";
    }

    /**
     * The upper-case form of getPy_name (searches are case-sensitive); it shares the cached py_name.
     */
    public String getPy_nameUp() {

        if (StringCheck.isEmptyString(name)) {
            return "";
        }
        if (StringCheck.isEmptyString(py_name)) {
            if (!StringCheck.isEmptyString(name) && name.length() > 0) {
                py_name = SpellHelper.getSpells(name);
            }
        }

        if (!StringCheck.isEmptyString(py_name)) {
            return py_name.toUpperCase();
        }
        return "";
    }

    public void setPy_name(String py_name) {
        this.py_name = py_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Always 0, so every school uses the same item layout in a multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
