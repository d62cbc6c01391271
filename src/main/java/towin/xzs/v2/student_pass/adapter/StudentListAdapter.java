/*
 * Shows StudentBean rows with avatar, name, school and class, and student number, plus a detail
 * panel holding a QR code and a CODE_93 barcode, both built from the student number. Tapping the
 * row body toggles that panel by flipping the item's show flag and updating the visible views
 * directly, so convert and openAndClose must keep the same flag-to-view mapping. Tapping the edit
 * area passes the item and its current position to the CallBack. Both codes are rendered again on
 * every bind, whatever the panel's state.
 */
package towin.xzs.v2.student_pass.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.student_pass.bean.StudentBean;

public class StudentListAdapter extends BaseMultiItemQuickAdapter<StudentBean, StudentListAdapter.Holder> {
    Context context;
    CallBack callBack;

    public StudentListAdapter(Context context, List<StudentBean> data, CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        addItemType(0, R.layout.item_4pass_list_layout);
    }

    @Override
    protected void convert(final Holder helper, final StudentBean item) {
        GlideUtil.displayImage(context, item.getAvatar(), helper.ip_img, R.mipmap.icon_header_defult);
        helper.ip_name.setText(item.getName());
        // School and class are joined with one space. A null value shows up as the text "null"
        // through string concatenation.
        helper.ip_content.setText(item.getSchool_text() + " " + item.getClass_text());
        helper.ip_no.setText(item.getStudent_no());

        helper.ip_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAndClose(helper, helper.getAdapterPosition());
            }
        });
        helper.ip_detial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Re-applies the stored show flag on each bind, so a recycled row does not keep another
        // row's open or closed state.
        if (item.isShow()) {
            helper.ip_detial.setVisibility(View.VISIBLE);
            helper.ip_arrow.setImageResource(R.mipmap.icon_arrow_g_down);
        } else {
            helper.ip_detial.setVisibility(View.GONE);
            helper.ip_arrow.setImageResource(R.mipmap.icon_arrow_g);
        }
        // A null bitmap from either helper clears the image, so a number that cannot be encoded
        // leaves a blank code image instead of failing the bind.
        helper.ip_qr.setImageBitmap(createQtBitmap(item.getStudent_no()));
        helper.ip_lin_qr.setImageBitmap(createLineQtBitmap(item.getStudent_no()));
        helper.ip_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.click(item, helper.getAdapterPosition());
            }
        });
    }
    /**
     * Encodes content as a 300 by 300 pixel QR code. A WriterException is printed and the method
     * returns null, and an IllegalArgumentException from the writer also returns null.
     */
    public Bitmap createQtBitmap(String content) {
        com.google.zxing.MultiFormatWriter writer = new com.google.zxing.MultiFormatWriter();
        Bitmap bit = null;
        try {
            BitMatrix encode = writer.encode(content, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            BarcodeEncoder encoder = new BarcodeEncoder();
            bit = encoder.createBitmap(encode);
        } catch (com.google.zxing.WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return bit;
    }
    /**
     * Works like createQtBitmap but produces a CODE_93 linear barcode 275 pixels wide and 50 high.
     * A character outside the CODE_93 set makes the writer throw, and the method returns null.
     */
    public Bitmap createLineQtBitmap(String content) {
        com.google.zxing.MultiFormatWriter writer = new com.google.zxing.MultiFormatWriter();
        Bitmap bit = null;
        try {
            BitMatrix encode = writer.encode(content, com.google.zxing.BarcodeFormat.CODE_93, 275, 50);
            BarcodeEncoder encoder = new BarcodeEncoder();
            bit = encoder.createBitmap(encode);
        } catch (com.google.zxing.WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return bit;
    }
    /**
     * Toggles one row's detail panel in place without notifying the adapter, so the views and the
     * stored flag change together and no rebind happens.
     */
    private void openAndClose(Holder helper, int position) {
        // These guards drop a click whose position is -1 or past the end of the data, which
        // happens when the row left the list before the click arrived. With 3 items, positions 0
        // to 2 pass and 3 returns.
        if (position < 0) {
            return;
        }
        if (getData().size() == 0) {
            return;
        }
        if (position > getData().size() - 1) {
            return;
        }
        boolean isShow = getData().get(position).isShow();
        if (isShow) {
            helper.ip_detial.setVisibility(View.GONE);
            helper.ip_arrow.setImageResource(R.mipmap.icon_arrow_g);
        } else {
            helper.ip_detial.setVisibility(View.VISIBLE);
            helper.ip_arrow.setImageResource(R.mipmap.icon_arrow_g_down);
        }
        // Stores the new state in the bean, so the next convert for this item, after scrolling or
        // recycling, shows the same state.
        getData().get(position).setShow(!isShow);
    }

    /**
     * Only the edit area fires this, and the position may be -1 if the row is leaving the list.
     */
    public interface CallBack {
        void click(StudentBean bean, int position);
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.ip_body)
        LinearLayout ip_body;
        @BindView(R.id.ip_img)
        CircleImageView ip_img;
        @BindView(R.id.ip_arrow)
        ImageView ip_arrow;
        @BindView(R.id.ip_name)
        TextView ip_name;
        @BindView(R.id.ip_content)
        TextView ip_content;
        @BindView(R.id.ip_no)
        TextView ip_no;
        @BindView(R.id.ip_lin_qr)
        ImageView ip_lin_qr;
        @BindView(R.id.ip_qr)
        ImageView ip_qr;
        @BindView(R.id.ip_edit)
        RelativeLayout ip_edit;
        @BindView(R.id.ip_detial)
        LinearLayout ip_detial;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
