/*
 * Feeds a list of students to a ListView-style widget, one row per student. A tap is reported
 * through StudentCallBack.select with the tapped Student. The list is held by reference, so
 * changes to it appear after notifyDataSetChanged, and a null list shows no rows.
 */
package towin.xzs.v2.course.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.course.bean.StudentResult;

/**
 * Student names of the pop-up chooser above a comment box; tapping one selects that student.
 */
public class StudentAdatper extends BaseAdapter {
    private Context context;
    private List<StudentResult.Student> list;
    private StudentCallBack callBack;

    public StudentAdatper(Context context, List<StudentResult.Student> list, StudentCallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // Guards a null list with 0, so the widget asks for no rows and neither getItem nor
        // getView touches the null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates a new one only when convertView is
        // null.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_4course_student_layout, parent, false);
        }
        final StudentResult.Student stu = list.get(position);
        ((TextView) convertView.findViewById(R.id.stuName)).setText(stu.getName());
        // Set on every call, not once at inflate time, because a recycled row must select the
        // student now at this position, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.select(stu);
            }
        });
        return convertView;
    }

    public interface StudentCallBack {
        void select(StudentResult.Student stu);
    }
}
