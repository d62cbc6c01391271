/*
 * Builds the home screen from JSON module descriptions: initView picks, by module type string,
 * which builder methods run, and each one inflates a layout, fills it from the JSON object, wires
 * click handlers and appends it to the given AutoLinearLayout. Clicks on card, course and carousel
 * modules go through initJump, which hands the jump type, jump object and module title to the
 * HomeClick given at construction. Live modules instead call HomeClick with type 0 and the student
 * id. The view fields are shared scratch state overwritten by each build, so after a call they
 * refer to the most recently inflated module. initNoticeView and the one-argument initLiveView
 * return their view so callers can attach it themselves.
 */
package towin.xzs.v2.main.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.HorizontalListView;
import towin.xzs.v2.adapter.HorizontalListAdapter;
import towin.xzs.v2.listener.HomeClick;

/**
 * 创建首页布局方法
 *
 */

@Deprecated
public class HomeViewUtil {
    /**
     * Root of the last inflated module; every builder reassigns it before looking up child views
     * in it.
     */
    private View myView;
    private AutoLinearLayout rootLinear;
    private AutoFrameLayout rootFrame;

    private TextView title;
    private TextView text;
    private TextView des;
    private TextView category;
    private TextView org_name;
    private TextView num;

    private RoundedImageView image;
    private RoundedImageView img;
    private RoundedImageView avatar;
    private HorizontalListView horizontalListView;
    private HorizontalScrollView headList;
    private FrameLayout headLayout;
    private AutoFrameLayout noticeRoot;

    private AutoLinearLayout insert;
    private TextView name;
    private TextView trip;
    private CircleImageView head;
    /**
     * Used for inflation, for the display width in initImageView and for its layout inflater in
     * initHeadView.
     */
    private Activity context;
    private HomeClick homeClick;
    /**
     * Shared by the live builders for the "des" lines and by initListView for the "images" list;
     * it holds whichever array was read last.
     */
    private JSONArray jsonArray;

    public HomeViewUtil(Activity context, HomeClick homeClick) {
        this.context = context;
        this.homeClick = homeClick;
    }

    /**
     * Unknown module types add nothing. Each builder appends its view as soon as it is built, so
     * an exception in a later step, for example in initImageView for a card, leaves the earlier
     * views in the layout; the catch only prints the trace.
     */
    public void initView(String module_type, JSONObject jsonObject, AutoLinearLayout autoLinearLayout){
        try{
            switch (module_type){
                case "live":
                    initLiveView(jsonObject,autoLinearLayout);
                    break;
                // A card is two stacked views: the title and description block first, then the
                // image, both jumping with the same JSON.
                case "card":
                    initTextView(jsonObject,autoLinearLayout);
                    initImageView(jsonObject,autoLinearLayout);
                    break;
                case "course":
                    initContentView(jsonObject,autoLinearLayout);
                    break;
                case "carousel":
                    // A carousel likewise puts the text block above the horizontal image list.
                    initTextView(jsonObject,autoLinearLayout);
                    initListView(jsonObject,autoLinearLayout);
                    break;
                case "line":
                    initLineView(autoLinearLayout);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 首页公告
     */
    public View initNoticeView(JSONObject jsonObject,AutoLinearLayout layout){
        // Inflated without a parent, so the root layout params from the XML are not applied;
        // AutoUtils.auto then rescales the view's sizes for the screen.
        LayoutInflater inflater = LayoutInflater.from(context);
        myView =inflater.inflate(R.layout.layout_home_notice,null);
        com.zhy.autolayout.utils.AutoUtils.auto(myView);
        headList = (HorizontalScrollView) myView.findViewById(R.id.headList);
        headLayout = (FrameLayout) myView.findViewById(R.id.headLayout);
        text = (TextView) myView.findViewById(R.id.text);
        num = (TextView) myView.findViewById(R.id.num);
        noticeRoot = (AutoFrameLayout) myView.findViewById(R.id.noticeRoot);

        String not_referred_num = jsonObject.getString("notice_count");
        text.setText(jsonObject.getString("notice_title"));
        num.setText(not_referred_num);
        // headLayout must already be assigned above, because initHeadView adds its avatars to it.
        initHeadView(jsonObject.getJSONArray("notice_logo"));
        // The banner and the avatar strip both open the notice list, passing the count read from
        // the JSON at click time.
        noticeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("num",jsonObject.getString("notice_count"));
                ActivityUtil.gotoActivity(context, NoticeListActivity.class, bundle);

            }
        });
        headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("num",jsonObject.getString("notice_count"));
                ActivityUtil.gotoActivity(context,NoticeListActivity.class,bundle);
            }
        });
        // The view is attached only when a layout is given and the count is not the string "0", so
        // a count of "0" hides the notice; it is returned either way.
        if(layout!=null && !"0".equals(not_referred_num)){
            layout.addView(myView);
        }
        return myView;
    }

    /**
     * 首页顶部头像列表
     * @param jsonArray
     */
    public void initHeadView(JSONArray jsonArray) {
        // Sizes are in AutoUtils percent-width units, except the strip height in the
        // more-than-four case, which treats 24 as dp.
        int headWidth = 24;
        int margin = 13;
        int headCount = jsonArray.size();
        // Each avatar is offset by i*13 units, so 24-unit avatars overlap by 11: avatar 0 at 0,
        // avatar 1 at 13, avatar 3 at 39. Inserting at index 0 reverses child order, so
        // FrameLayout draws the first avatar last and it sits on top.
        for(int i = 0; i<headCount; i++) {
            View item = context.getLayoutInflater().inflate(R.layout.head_item, null);
            RoundedImageView itemHead = (RoundedImageView) item.findViewById(R.id.img);
            GlideUtil.displayImage(context,jsonArray.get(i).toString(),itemHead,R.mipmap.icon_img_defult);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AutoUtils.getPercentWidthSize(headWidth),AutoUtils.getPercentWidthSize(headWidth));
            params.leftMargin = AutoUtils.getPercentWidthSize(i*margin);
            itemHead.setLayoutParams(params);
            headLayout.addView(item,0);
        }
        // With more than four avatars the scroll container gets an explicit width of 100 units and
        // a 24dp height; with four or fewer it keeps its layout size.
        if(headCount>4){
            LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(100), Utils.dip2px(context,headWidth));
            headList.setLayoutParams(headParams);
        }
    }

    /**
     * 首页 type : live  -直播模块
     */
    public View initLiveView(JSONObject jsonObject){
        // Builds the live module and returns it without attaching it; the two-argument overload
        // below does the same work and also appends it.
        LayoutInflater inflater = LayoutInflater.from(context);
        myView =inflater.inflate(R.layout.layout_home_live,null);
        com.zhy.autolayout.utils.AutoUtils.auto(myView);
        insert = (AutoLinearLayout) myView.findViewById(R.id.insert);
        avatar = (RoundedImageView) myView.findViewById(R.id.avatar);
        // The avatar is made a 60-unit square, overwriting the width and height from the layout
        // XML.
        ViewGroup.LayoutParams avatarParams = avatar.getLayoutParams();
        avatarParams.width = AutoUtils.getPercentWidthSize(60);
        avatarParams.height = AutoUtils.getPercentWidthSize(60);
        avatar.setLayoutParams(avatarParams);
        name = (TextView) myView.findViewById(R.id.name);
        trip = (TextView) myView.findViewById(R.id.trip);
        des = (TextView) myView.findViewById(R.id.des);
        GlideUtil.displayImage(context,jsonObject.getString("avatar"),avatar,R.mipmap.icon_header_defult);
        name.setText(jsonObject.getString("name"));
        trip.setText(jsonObject.getString("trip"));

        // Each entry of "des" becomes its own line, with a newline after the last one too:
        // ["a","b"] gives "a\nb\n".
        String s = "";
        jsonArray = jsonObject.getJSONArray("des");
        for(int i = 0; i<jsonArray.size(); i++){
            s+=jsonArray.get(i)+"\n";
        }
        des.setText(s);
        insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The student id is read at click time and passed with type 0 and no jump object.
                String user_student_id = jsonObject.getString("user_student_id");
                homeClick.onClick(v,0,null,user_student_id);
            }
        });
        return myView;
    }

    /**
     * Used by initView for "live" modules; a null layout only skips the attach step.
     */
    public View initLiveView(JSONObject jsonObject,AutoLinearLayout layout){
        LayoutInflater inflater = LayoutInflater.from(context);
        myView =inflater.inflate(R.layout.layout_home_live,null);
        com.zhy.autolayout.utils.AutoUtils.auto(myView);
        insert = (AutoLinearLayout) myView.findViewById(R.id.insert);

        avatar = (RoundedImageView) myView.findViewById(R.id.avatar);
        ViewGroup.LayoutParams avatarParams = avatar.getLayoutParams();
        avatarParams.width = AutoUtils.getPercentWidthSize(60);
        avatarParams.height = AutoUtils.getPercentWidthSize(60);
        avatar.setLayoutParams(avatarParams);

        name = (TextView) myView.findViewById(R.id.name);
        trip = (TextView) myView.findViewById(R.id.trip);
        des = (TextView) myView.findViewById(R.id.des);
        GlideUtil.displayImage(context,jsonObject.getString("avatar"),avatar,R.mipmap.icon_header_defult);
        name.setText(jsonObject.getString("name"));
        trip.setText(jsonObject.getString("trip"));

        String s = "";
        jsonArray = jsonObject.getJSONArray("des");
        for(int i = 0; i<jsonArray.size(); i++){
            s+=jsonArray.get(i)+"\n";
        }
        des.setText(s);
        insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_student_id = jsonObject.getString("user_student_id");
                homeClick.onClick(v,0,null,user_student_id);
            }
        });
        if(layout!=null) {
            layout.addView(myView);
        }
        return myView;
    }

    /**
     * 首页 type : card  -标题加文字模块
     */
    public void initTextView(JSONObject jsonObject,AutoLinearLayout layout){
        // Unlike the live and notice builders, this appends to layout without a null check, so
        // layout must be non-null.
        LayoutInflater inflater = LayoutInflater.from(context);
        myView =inflater.inflate(R.layout.layout_home_textlist,null);
        com.zhy.autolayout.utils.AutoUtils.auto(myView);
        rootLinear = (AutoLinearLayout) myView.findViewById(R.id.root);
        title = (TextView) myView.findViewById(R.id.title);
        des = (TextView) myView.findViewById(R.id.des);
        String t = jsonObject.getString("title");
        String d = jsonObject.getString("des");
        // An empty title or description is hidden with GONE rather than shown blank, so the
        // remaining text closes up.
        if(t.equals("")){
            title.setVisibility(View.GONE);
        }
        if(d.equals("")){
            des.setVisibility(View.GONE);
        }
        title.setText(t);
        des.setText(d);
        rootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initJump(v,jsonObject);
            }
        });
        layout.addView(myView);

    }

    /**
     * 首页 type : line  -分割线模块
     */
    public void initLineView(AutoLinearLayout layout){
        LayoutInflater inflater = LayoutInflater.from(context);
        myView =inflater.inflate(R.layout.layout_line,null);
        com.zhy.autolayout.utils.AutoUtils.auto(myView);
        layout.addView(myView);
    }

    /**
     * 首页 type : card  -图片模块
     */
    public void initImageView(JSONObject jsonObject,AutoLinearLayout layout){
        LayoutInflater inflater = LayoutInflater.from(context);
        myView =inflater.inflate(R.layout.layout_image,null);
        com.zhy.autolayout.utils.AutoUtils.auto(myView);
        image = (RoundedImageView) myView.findViewById(R.id.image);
        // Height keeps a 337:200 width-to-height ratio on the screen width minus 40dp: if dip2px
        // gives 120 for 40dp on a 1080px screen, the width is 960 and 960*200/337 truncates to
        // 569px.
        int screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
        int myWidth = screenWidth-Utils.dip2px(context,40);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.height = myWidth*200/337;
        image.setLayoutParams(layoutParams);
        String imageUrl = jsonObject.getString("image");
        GlideUtil.displayImage(context,imageUrl,image,R.mipmap.icon_banner_defult);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initJump(v,jsonObject);
            }
        });
        layout.addView(myView);
    }

    /**
     * 首页 type : course  -内容模块
     */
    public void initContentView(JSONObject jsonObject,AutoLinearLayout layout){
        // Fills the course card's texts and two images from fixed keys; the whole card frame is
        // the click target.
        LayoutInflater inflater = LayoutInflater.from(context);
        myView =inflater.inflate(R.layout.layout_home_content,null);
        com.zhy.autolayout.utils.AutoUtils.auto(myView);
        rootFrame = (AutoFrameLayout) myView.findViewById(R.id.root);
        img = (RoundedImageView) myView.findViewById(R.id.image);
        category = (TextView) myView.findViewById(R.id.category);
        title = (TextView) myView.findViewById(R.id.title);
        des = (TextView) myView.findViewById(R.id.des);
        head = (CircleImageView) myView.findViewById(R.id.head);
        org_name = (TextView) myView.findViewById(R.id.org_name);

        category.setText(jsonObject.getString("category"));
        title.setText(jsonObject.getString("title"));
        des.setText(jsonObject.getString("des"));
        org_name.setText(jsonObject.getString("org_name"));
        GlideUtil.displayImage(context,jsonObject.getString("image"),img,R.mipmap.icon_banner_defult);
        GlideUtil.displayImage(context,jsonObject.getString("org_avatar"),head,R.mipmap.icon_header_defult);
        rootFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initJump(v,jsonObject);
            }
        });
        layout.addView(myView);
    }

    /**
     * 首页 type : carousel  -图片列表模块
     */
    public void initListView(JSONObject jsonObject,AutoLinearLayout layout){
        LayoutInflater inflater = LayoutInflater.from(context);
        myView =inflater.inflate(R.layout.layout_home_honlist,null);
        com.zhy.autolayout.utils.AutoUtils.auto(myView);
        rootLinear = (AutoLinearLayout)myView.findViewById(R.id.root);
        horizontalListView = (HorizontalListView) myView.findViewById(R.id.horizontalListView);
        // Without an "images" array no adapter is set and the list stays empty, but both click
        // handlers are still attached.
        jsonArray = jsonObject.getJSONArray("images");
        if(jsonArray!=null){
            HorizontalListAdapter horizontalListAdapter = new HorizontalListAdapter(context,jsonArray);
            horizontalListView.setAdapter(horizontalListAdapter);
        }
        // A tapped image does not pick anything by position: every item jumps with the module's
        // JSON, like the surrounding block, here with a null view.
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                initJump(null,jsonObject);
            }
        });
        rootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initJump(v,jsonObject);
            }
        });
        layout.addView(myView);
    }

    /**
     * 跳转方法
     * @param json
     */
    private void initJump(View view,JSONObject json){
        // Expects a "jump" object with an integer "type". The module's title is what reaches
        // HomeClick as the id.
        JSONObject jsonObject = json.getJSONObject("jump");
        int jump_type = jsonObject.getInteger("type");
        String id = json.getString("title");
        homeClick.onClick(view,jump_type,jsonObject,id);

    }
}
