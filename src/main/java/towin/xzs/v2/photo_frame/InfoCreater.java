/*
 * Builds option lists for the frame screens by putting a fixed default entry in front of
 * server-supplied items. Each method returns a new list whose index 0 is that default, so the
 * input items shift up by one; for example, three backgrounds give a four-item list. Background
 * lists start with an empty BackgroundBean, and colour lists start with a fully transparent or a
 * white ColorBean.
 */
package towin.xzs.v2.photo_frame;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.photo_frame.bean.BackgroundBean;
import towin.xzs.v2.photo_frame.bean.ColorBean;

public class InfoCreater {

	public static List<BackgroundBean> getBgLists(List<BackgroundBean> backgroundBeans) {
		List<BackgroundBean> lists = new ArrayList<BackgroundBean>();
		BackgroundBean backgroundBean = new BackgroundBean();
		backgroundBean.setEmpty(true);
		backgroundBean.setSelect(true);
		lists.add(backgroundBean);
		lists.addAll(backgroundBeans);
		return lists;
	}

	/**
	 * Works like the one-argument form, except the caller decides whether the empty entry starts
	 * selected; the one-argument form always marks it selected.
	 */
	public static List<BackgroundBean> getBgLists(List<BackgroundBean> backgroundBeans, boolean is_select) {
		List<BackgroundBean> lists = new ArrayList<BackgroundBean>();
		BackgroundBean backgroundBean = new BackgroundBean();
		backgroundBean.setEmpty(true);
		backgroundBean.setSelect(is_select);
		lists.add(backgroundBean);
		lists.addAll(backgroundBeans);
		return lists;
	}

	public static List<ColorBean> getBgColorLists(List<String> color_list) {
		List<ColorBean> lists = new ArrayList<ColorBean>();
		lists.add(new ColorBean("#00000000", true, true));
		int color_list_size = color_list.size();
		for (int i = 0; i < color_list_size; i++) {
			lists.add(new ColorBean(color_list.get(i)));

		}
		return lists;
	}

	/**
	 * Differs from getBgColorLists only in its default entry, which is opaque white instead of
	 * transparent.
	 */
	public static List<ColorBean> getInsideColorLists(List<String> color_list) {
		List<ColorBean> lists = new ArrayList<ColorBean>();
		lists.add(new ColorBean("#ffffff", true, true));
		int color_list_size = color_list.size();
		for (int i = 0; i < color_list_size; i++) {
			lists.add(new ColorBean(color_list.get(i)));

		}
		return lists;
	}
}
