/*
 * The single method receives the tapped view, module type, JSON data and title.
 */
package towin.xzs.v2.listener;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

/** 首页模块点击：type 为模块类型，data 为该条数据 */
public interface HomeClick {
    void onClick(View view, int type, JSONObject data, String title);
}
