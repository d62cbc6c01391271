/*
 * Backs an expandable list in which each group is a course section and each child is one of its
 * lessons, shown with title, duration and an access icon. Group and child rows are inflated afresh
 * on every call and convertView is ignored, so no view state carries over between rows. setPass
 * switches every child between a hidden icon and the lock or free icons. The change shows the next
 * time child views are requested.
 */
package towin.xzs.v2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.bean.Coursebean;

public class CourseListAdapter extends BaseExpandableListAdapter {

    private List<Coursebean.DataBean.ListBean> listBeanList;
    /**
     * This access flag is read by getChildView: 1 hides the per-lesson icon, and any other value,
     * including the default 0, shows it.
     */
    private int pass;

    public CourseListAdapter(List<Coursebean.DataBean.ListBean> listBeanList) {
        this.listBeanList = listBeanList;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    //父布局数目
    @Override
    public int getGroupCount() {
        return listBeanList.size();
    }

    //子布局数目
    @Override
    public int getChildrenCount(int groupPosition) {
        return listBeanList.get(groupPosition).getItem().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listBeanList.get(groupPosition).getItem().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions, matching hasStableIds returning false; child 2 of any group has id
     * 2.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
        ImageView arrowImg = view.findViewById(R.id.arrowImg);
        TextView title = view.findViewById(R.id.title);
        title.setText(listBeanList.get(groupPosition).getName());

        // The arrow follows the group's current state, pointing down when collapsed and up when
        // expanded.
        if (!isExpanded) {
            arrowImg.setBackgroundResource(R.drawable.down_arrow);
        } else {
            arrowImg.setBackgroundResource(R.drawable.up_arrow);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_child, parent, false);
        TextView title = view.findViewById(R.id.title);
        TextView time = view.findViewById(R.id.time);
        ImageView typeImg = view.findViewById(R.id.typeImg);
        title.setText(listBeanList.get(groupPosition).getItem().get(childPosition).getTitle());
        // The duration is appended to the 时长 label exactly as the bean returns it.
        time.setText("时长  " + listBeanList.get(groupPosition).getItem().get(childPosition).getDuration());
        // When pass is 1, the icon is set to the free image but hidden. Otherwise a free value of
        // 0 shows the lock and any other value shows the free image.
        if (pass==1){
            typeImg.setImageResource(R.drawable.img_free);
            typeImg.setVisibility(View.GONE);
        }else{
            typeImg.setVisibility(View.VISIBLE);
            if (listBeanList.get(groupPosition).getItem().get(childPosition).getFree() == 0) {
                typeImg.setImageResource(R.drawable.icon_lock);
            } else {
                typeImg.setImageResource(R.drawable.img_free);
            }
        }


        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
