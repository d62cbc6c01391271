package towin.xzs.v2.main.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

/**
 * Always shows exactly one row with an unread-count badge. getItem simply returns the position.
 */
public class KefuAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    int un_read_number = 0;

    CallBack callBack;

    /**
     * The context is used only to build the inflater.
     */
    public KefuAdapter(Context context,CallBack callBack){
        this.inflater=LayoutInflater.from(context);
        this.callBack = callBack;
    }

    /**
     * Each change rebinds the row so the badge updates at once.
     */
    public void set_unread(int un_read_number){
        this.un_read_number = un_read_number;
        notifyDataSetChanged();
    }
    public void clean_unread(){
        this.un_read_number = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 1;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_4_kefu_layout,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder=(ViewHolder)convertView.getTag();
        }
        // The number text is set even when it is zero. INVISIBLE, rather than GONE, keeps the
        // badge's space in the layout.
        holder.i4kf_number.setText(String.valueOf(un_read_number));
        if (un_read_number>0){
            holder.i4kf_number.setVisibility(View.VISIBLE);
        }
        else{
            holder.i4kf_number.setVisibility(View.INVISIBLE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is cleared before the callback, so the badge is already gone when the
                // callback runs. callBack must not be null because it is called without a check.
                clean_unread();
                callBack.click();
            }
        });

        return convertView;
    }

    static class ViewHolder{
       @BindView(R.id.i4kf_img)
       CircleImageView i4kf_img;
       @BindView(R.id.i4kf_number)
       TextView i4kf_number;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    public interface CallBack{
        void click();
    }
}
