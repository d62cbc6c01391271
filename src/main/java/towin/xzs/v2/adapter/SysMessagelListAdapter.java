/*
 * Builds the rows of a system-message list from a list of SystemMessageBean.DataBeanX, all using
 * the same item_system_match layout. getView inflates a row only when there is no recycled view to
 * reuse, caches its child views in a ViewHolder through the view tag, and then fills the row from
 * the bean at that position. A row with no button text, no content and a non-empty image shows
 * only that image. Any other row shows the text body: highlighted content lines, an optional
 * inline image, the time, the button label, and a button colour and arrow chosen from the state.
 * getItem returns null and getItemId returns 0, so callers cannot get beans back through the
 * adapter.
 */
package towin.xzs.v2.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.bean.SystemMessageBean;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * 消息（所有的消息都是一个样式）
 */
public class SysMessagelListAdapter extends BaseAdapter {
    private Activity context;
    private List<SystemMessageBean.DataBeanX> listBean;

    public SysMessagelListAdapter(Activity context, List<SystemMessageBean.DataBeanX> listBean) {
        this.context = context;
        this.listBean = listBean;
    }

    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder=null;
        if(convertView==null){
            viewHolder=new ViewHolder();
            // Inflated with a null parent; the finished row is stored as the tag so that later
            // recycled calls skip the eight findViewById lookups.
            convertView= LayoutInflater.from(context).inflate(R.layout.item_system_match,null);
            viewHolder.ism_body=convertView.findViewById(R.id.ism_body);
            viewHolder.ism_o_img=convertView.findViewById(R.id.ism_o_img);
            viewHolder.head=convertView.findViewById(R.id.head);
            viewHolder.content=convertView.findViewById(R.id.content);
            viewHolder.date=convertView.findViewById(R.id.date);
            viewHolder.stateText=convertView.findViewById(R.id.stateText);
            viewHolder.arrowImg=convertView.findViewById(R.id.arrowImg);
            viewHolder.image=convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        }else {
         viewHolder= (ViewHolder) convertView.getTag();
        }
        GlideUtil.displayImage(context,listBean.get(position).getLogo(),viewHolder.head);
        // Image-only case: all three conditions must hold. For example, if the content is not
        // empty, the row falls through to the text body even when an image is set.
        if (StringCheck.isEmptyString(listBean.get(position).getButton())
            &&StringCheck.isEmptyString(listBean.get(position).getContent())
            &&!StringCheck.isEmptyString(listBean.get(position).getImage())){
            viewHolder.ism_o_img.setVisibility(View.VISIBLE);
            viewHolder.ism_body.setVisibility(View.GONE);
            GlideUtil.displayImage(context,listBean.get(position).getImage(),viewHolder.ism_o_img);
        }else {
            viewHolder.ism_o_img.setVisibility(View.GONE);
            viewHolder.ism_body.setVisibility(View.VISIBLE);

            // The literal two-character sequence backslash-n in the content marks a line break.
            // For example, "A\nB" becomes "A@@B" and splits into ["A","B"]. Any "@@" already
            // present in the content also splits.
            String s = listBean.get(position).getContent().replace("\\n", "@@");
            String[] split = s.split("@@");


            // A recycled row still holds the previous text, and the loop below only appends, so
            // the text is cleared first.
            viewHolder.content.setText("");
            for (int i=0;i<split.length;i++){
                String hl="";
                if (!StringCheck.isEmptyString(listBean.get(position).getHighlight())){
                    hl=listBean.get(position).getHighlight();
                }
                String bn="";
                if (!StringCheck.isEmptyString((listBean.get(position).getBold()))){
                    bn=listBean.get(position).getBold();
                }
                // Each piece is passed to matcherSearchTitle together with the colour #26C165 and
                // the highlight and bold strings. Each string is "" when the bean has none.
                SpannableString s1 = Utils.matcherSearchTitle(Color.parseColor("#26C165"),
                        split[i], hl, bn);

                viewHolder.content.append(s1);
                // A newline is added only between pieces. ["A","B"] yields "A", a newline, then
                // "B", with no trailing break.
                if (i<split.length-1){
                    viewHolder.content.append("\n");
                }
            }

            // The inline image is hidden explicitly when there is no URL, so a recycled row does
            // not keep the previous row's picture.
            if (!listBean.get(position).getImage().equals("")) {
                viewHolder.image.setVisibility(View.VISIBLE);
                GlideUtil.displayImage(context,listBean.get(position).getImage(),viewHolder.image);
            }else {
                viewHolder.image.setVisibility(View.GONE);
            }
            viewHolder.date.setText(listBean.get(position).getTime());
            viewHolder.stateText.setText(listBean.get(position).getButton());

        // The state handling sits inside the text-body branch, so image-only rows never touch
        // stateText or arrowImg. States other than 0 and 1 leave the colour and arrow as the
        // recycled view had them.
        int state = listBean.get(position).getState();
        //0是可点击1是不可点击
        if (state == 0) {
            // A clickable message shows the arrow only when its jump type is non-zero.
            if (listBean.get(position).getJump().getType() == 0) {
                viewHolder.arrowImg.setVisibility(View.GONE);
            } else {
                viewHolder.arrowImg.setVisibility(View.VISIBLE);
            }
            viewHolder.stateText.setTextColor(Color.parseColor("#FF7F2D"));

        } else if (state == 1) {
            viewHolder.arrowImg.setVisibility(View.GONE);
            viewHolder.stateText.setTextColor(Color.parseColor("#d5d5d5"));

        }
        }
        return convertView;
    }

    /**
     * Holds the child views that are looked up once at inflation and reused on every later bind of
     * the same row view.
     */
    public static class  ViewHolder {
        public RoundedImageView head;
        public TextView content;
        public TextView date;
        public AutoLinearLayout ism_body;
        public  ImageView ism_o_img;
        public TextView stateText;
        public ImageView arrowImg;
        public ImageView image;


    }
}
