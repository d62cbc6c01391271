/*
 * Backs a list or grid of picked media, where each Item holds a path and a video flag. The list
 * holds at most MAX_SIZE entries and at most one video. The add methods and the delete button
 * change the list and then call notifyDataSetChanged, which this class overrides so that each
 * refresh also reports through StateCallBack.change whether the list is now empty. Row taps go to
 * StateCallBack.click with the whole list, the tapped position and the thumbnail view. The list is
 * held by reference, so the caller's list and getList see the same edits.
 */
package towin.xzs.v2.course.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.course.bean.Item;

public class ImagAndVideoAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    List<Item> list;
    StateCallBack stateCallBack;
    /**
     * Cap used by getSetSize and checkNot2PassMax; for example, with 4 items getSetSize returns 5.
     */
    public static final int MAX_SIZE=9;
    public ImagAndVideoAdapter(Context context, List<Item> list,StateCallBack stateCallBack) {
        this.context = context;
        this.list = list;
        this.stateCallBack=stateCallBack;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list, which setList allows, shows no rows instead of throwing.
        if (list==null){
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are reused: a row is inflated and its ViewHolder stored as the tag only the first
        // time, and later calls take the holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_4course_comment_img_layout, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Item item = list.get(position);
        // The thumbnail is set for videos too, from the item's path, with a default mipmap
        // resource passed along.
        GlideUtil.displayImage(context,item.getPath(),viewHolder.i4cci_img,R.mipmap.icon_img_defult);
        // The play icon is set in both branches because a reused row may still show the state of
        // the item it held before.
        if (item.isIsvideo()){
            viewHolder.i4cci_play.setVisibility(View.VISIBLE);
        }else{
            viewHolder.i4cci_play.setVisibility(View.GONE);
        }
        // A final copy is needed so that the anonymous row listener can reach the holder.
        final ViewHolder finalHolder = viewHolder;
        viewHolder.i4cci_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was bound; the removal calls
                // notifyDataSetChanged, which rebinds the rows so later taps use the shifted
                // positions.
                removePosition(position);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stateCallBack!=null){
                    stateCallBack.click(list,position,finalHolder.i4cci_img);
                }
            }
        });
        return convertView;
    }

    /**
     * Removes by index, so position must lie between 0 and size minus one.
     */
    private void removePosition(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }
    private void checkEmpty(){
        boolean isEmpty=list==null||list.size()==0;
        if (stateCallBack!=null){
            stateCallBack.change(isEmpty);
        }
    }
    @Override
    public void notifyDataSetChanged() {
        // The superclass call comes first so the views refresh before the empty-state callback
        // runs; checkEmpty fires on every change, including adds, not only when the list becomes
        // empty.
        super.notifyDataSetChanged();
        checkEmpty();
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
        checkEmpty();
    }
    // number of items that can still be added
    public int getSetSize(){
        if (list==null){
            return MAX_SIZE;
        }
        return  MAX_SIZE-list.size();
    }
    /**
     * True while fewer than MAX_SIZE items are held: 8 items gives true and 9 gives false.
     */
    public boolean checkNot2PassMax(){
        return !(list.size()>= MAX_SIZE);
    }
    /**
     * Scans for any item flagged as video; a null or empty list counts as having none.
     */
    public boolean checkHasVideo(){
        if (list==null){
            return false;
        }
        if (list.size()==0){
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            Item item = list.get(i);
            if (item.isIsvideo()){
                return true;
            }
        }
        return false;
    }
    /**
     * Only one video is allowed in total: if any item is already a video, the path is dropped and
     * a toast is shown instead.
     */
    public void addVideo(Context context,String path){
        if (!checkHasVideo()){
             Item item=new Item(path,true);
             list.add(item);
             notifyDataSetChanged();
        }else{
            ToastUtils.showToast(context,"最多只能添加1个视频");
        }

    }
    public void addPic(Context context,String path){
        if (checkNot2PassMax()){
            list.add(new Item(path,false));
            notifyDataSetChanged();
        }else{
            ToastUtils.showToast(context,"最多可选择3个内容");
        }
    }
    /**
     * Turns every path into a non-video Item and appends them with one addAll, so the refresh and
     * the empty-state callback run once for the whole batch.
     */
    public void addPic(Context context,List<String> pics){
        if (checkNot2PassMax()){
            List<Item> items=new ArrayList<>();
            for (int i = 0; i < pics.size(); i++) {
                items.add(new Item(pics.get(i),false));
            }
            list.addAll(items);
            notifyDataSetChanged();
        }else{
            ToastUtils.showToast(context,"最多可选择3个内容");
        }
    }
    public List<Item> getList() {
        return list;
    }
    /**
     * Returns a new list of paths in display order; a null list yields an empty list, not null.
     */
    public List<String> getStringList() {
        List<String> stringList=new ArrayList<>();
        if (list==null){
            return stringList;
        }
        for (int i = 0; i < list.size(); i++) {
            Item item = list.get(i);
            stringList.add(item.getPath());
        }
        return stringList;
    }
    /**
     * Replacing the list also notifies, so the empty-state callback reports on the new list.
     */
    public void setList(List<Item> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    static class ViewHolder {
        @BindView(R.id.i4cci_img)
        RoundedImageView i4cci_img;
        @BindView(R.id.i4cci_delet)
        ImageView i4cci_delet;
        @BindView(R.id.i4cci_play)
        ImageView i4cci_play;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * change receives true when the list is null or has no items; click receives the adapter's own
     * list, not a copy.
     */
    public interface StateCallBack{
        void change(boolean isEmpty);
        void click(List<Item> list,int position,View target);
    }
}
