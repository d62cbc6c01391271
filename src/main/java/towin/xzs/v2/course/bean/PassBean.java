/*
 * Carries either a list of StudentResult.Student entries or a list of course list entries with a
 * free flag. Each constructor sets only its own group, leaving the other list null and free false.
 */
package towin.xzs.v2.course.bean;

import java.io.Serializable;
import java.util.List;

import towin.xzs.v2.bean.Coursebean;

/**
 * Implements Serializable, so serializing an instance requires the element types of both lists to
 * be serializable as well.
 */
public class PassBean implements Serializable {
    private List<StudentResult.Student> student;
    private List<Coursebean.DataBean.ListBean> list;
    private boolean free;

    public List<StudentResult.Student> getStudent() {
        return student;
    }

    public PassBean(List<StudentResult.Student> student) {
        this.student = student;
    }

    public PassBean(List<Coursebean.DataBean.ListBean> list, boolean free) {
        this.list = list;
        this.free = free;
    }

    public List<Coursebean.DataBean.ListBean> getList() {
        return list;
    }

    public void setList(List<Coursebean.DataBean.ListBean> list) {
        this.list = list;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }
}
