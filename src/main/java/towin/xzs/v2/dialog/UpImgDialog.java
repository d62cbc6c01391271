/*
 * Shows a list of images in a full-width dialog anchored to the bottom of the screen. onCreate
 * inflates the layout, and initView binds it and installs an Adapter over the list of image
 * strings given to the constructor. initView also makes both the cancel text and ded_black close
 * the dialog. The Adapter turns each string into one row whose image is loaded through GlideUtil,
 * reusing recycled rows and their holders.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;

public class UpImgDialog extends Dialog {
    Activity activity;
    List<String> list;

    public UpImgDialog(Activity activity, List<String> list) {
        super(activity, R.style.bottom_dialog2);
        this.activity = activity;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_images, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }


    private void initView(View view) {
        ViewHolder holder = new ViewHolder(view);
        // The adapter keeps the same list reference, so the list is read when rows are drawn
        // rather than captured here.
        Adapter adapter = new Adapter(list, getContext());
        holder.img_list.setAdapter(adapter);

        holder.img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        holder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // super.show runs first so the window exists. Then the width is set to the display width,
        // and gravity BOTTOM pins the dialog to the lower edge.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
    }

    static class ViewHolder {

        @BindView(R.id.img_list)
        ListView img_list;
        @BindView(R.id.img_cancel)
        TextView img_cancel;
        @BindView(R.id.ded_body)
        LinearLayout ded_body;
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack {
        void select(String all, String type, String attribute);
    }

    /**
     * This is an inner (non-static) adapter. Inside it, the name ViewHolder means
     * Adapter.ViewHolder, which shadows the dialog's own ViewHolder.
     */
    class Adapter extends BaseAdapter {
        private List<String> list;
        private Context context;
        private LayoutInflater inflater;

        public Adapter(List<String> list, Context context) {
            this.list = list;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            // A null list yields zero rows instead of failing; e.g. three strings give three rows.
            return list == null ? 0 : list.size();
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
            ViewHolder holder;
            // A new row is inflated and bound only when no recycled view is offered. The holder is
            // kept as the view's tag, so a recycled row skips the id lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_4my_img_dialog, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The image load runs on every call, so a recycled row always gets the image for its
            // new position.
            GlideUtil.displayImage(context,list.get(position),holder.i4i_image);

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.i4i_image)
            ImageView i4i_image;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
