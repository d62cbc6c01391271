/*
 * Builds one page View for each PageBean, choosing the layout and answer widget from the page
 * type. For every page it also records a timeout handler, in page order, so that timeoutDo(index)
 * acts on the page at that index. getViews must therefore run before timeoutDo. Choice and judge
 * pages hand grading to their adapters. The spelling page builds its own letter keyboard and
 * grades the typed word in checkWord, reporting through SelectResultCallBack.
 */
package towin.xzs.v2.nj_english.ctrl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.adapter.Ed_SelectCharAdapter;
import towin.xzs.v2.nj_english.adapter.Ed_SelectJudgeAdapter;
import towin.xzs.v2.nj_english.adapter.Ed_SelectPicAdapter;
import towin.xzs.v2.nj_english.adapter.Ed_SelectWordAdapter;
import towin.xzs.v2.nj_english.animator.AnimatorHelper;
import towin.xzs.v2.nj_english.bean.PageBean;
import towin.xzs.v2.nj_english.bean.SelectItemBean;
import towin.xzs.v2.nj_english.listener.SelectResultCallBack;
import towin.xzs.v2.nj_english.listener.SimpleAnimatorListener;
import towin.xzs.v2.nj_english.listener.TimeOutCallBack;
import towin.xzs.v2.nj_english.view.CustomGridLayoutManager;

public class Ed_ItemCtrl {
    /**
     * Rebuilt on each getViews call, with one entry per page of a known type. An adapter entry is
     * the adapter itself acting as the timeout callback.
     */
    private List<TimeOutCallBack> timeOutList;//做超时的回调

    /**
     * The index is the page's position in the list given to getViews. Calling this before getViews
     * fails because the list is still null, and an index out of range throws.
     */
    public void timeoutDo(int index) {
        timeOutList.get(index).callTimeOutDo();
    }

    public List<View> getViews(Context context, List<PageBean> data, SelectResultCallBack callBack) {
        // A fresh list makes the indices start at 0 again for the new set of pages.
        timeOutList = new ArrayList<>();

        List<View> viewList = new ArrayList<>();
        View view = null;
        for (int i = 0; i < data.size(); i++) {
            PageBean beanPage = data.get(i);
            // TYPE_CHOSE_WORD and TYPE_CHOSE_WORD_BY_PIC both go to getWordChoseView.
            if (beanPage.getPageType() == PageBean.TYPE_CHOSE_PIC) {
                //如果是选图片 这走这个布局
                view = getPicChoseView(context, beanPage, callBack);
            } else if (beanPage.getPageType() == PageBean.TYPE_CHOSE_CHART) {
                //如果是字母拼写 这走这个布局
                view = getCharChoseView(context, beanPage, callBack);
            } else if (beanPage.getPageType() == PageBean.TYPE_CHOSE_WORD) {
                //如果是选择单词 这走这个布局
                view = getWordChoseView(context, beanPage, callBack);
            } else if (beanPage.getPageType() == PageBean.TYPE_CHOSE_WORD_BY_PIC) {
                //如果是选择单词 图片 这走这个布局
                view = getWordChoseView(context, beanPage, callBack);
            } else if (beanPage.getPageType() == PageBean.TYPE_CHOSE_JUDGE) {
                //如果是选择正误 这走这个布局
                view = getJudgeChoseView(context, beanPage, callBack);
            } else if (beanPage.getPageType() == PageBean.TYPE_CHOSE_JUDGE_BY_PIC) {
                //根据语音句子选择图片 这走这个布局
                view = getJudgeByPicChoseView(context, beanPage, callBack);
            }
            viewList.add(view);
        }
        return viewList;
    }


    /**
     * 文字的选择布局
     *
     * @param context
     * @param beanPage
     * @return
     */
    private View getWordChoseView(Context context, PageBean beanPage, SelectResultCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_english_gradivew_layout, null);
        TextView contentF = view.findViewById(R.id.ed_content);
        contentF.setText(beanPage.getContent());
        LogerUtil.e("getWordChoseView--" + beanPage.getContent());
        GridView gridView = view.findViewById(R.id.ed_gridview);
        // The word adapter is given rightWord to grade against, while the picture adapter below is
        // given right_id instead.
        Ed_SelectWordAdapter adapter = new Ed_SelectWordAdapter(context, beanPage.getSelects(),
                beanPage.getRightWord(), callBack);
        gridView.setAdapter(adapter);

        // The adapter itself is stored as this page's timeout handler.
        timeOutList.add(adapter);
        return view;
    }

    /**
     * 图片布局
     *
     * @param context
     * @return
     */
    private View getPicChoseView(Context context, PageBean beanPage, SelectResultCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_english_gradivew_layout, null);


        TextView contentF = view.findViewById(R.id.ed_content);
        contentF.setText(beanPage.getContent());

        GridView gridView = view.findViewById(R.id.ed_gridview);
        Ed_SelectPicAdapter adapter = new Ed_SelectPicAdapter(context, beanPage.getSelects(), beanPage.getRight_id(), callBack);
        gridView.setAdapter(adapter);
        timeOutList.add(adapter);
        return view;
    }

    /**
     * 字母拼写布局
     *
     * @return
     */
    private View getCharChoseView(Context context, PageBean beanPage, SelectResultCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_english_recycle_layout, null);
        TextView ed_content = view.findViewById(R.id.ed_content);
        ed_content.setText(beanPage.getContent());
        RelativeLayout ed_edit_body = view.findViewById(R.id.ed_edit_body);
        ImageView ed_edit_img = view.findViewById(R.id.ed_edit_img);
        TextView ed_edit = view.findViewById(R.id.ed_edit);
        RecyclerView ed_recycle = view.findViewById(R.id.ed_recycle);
        // Zero durations and no change animations make key taps redraw the keyboard immediately.
        // The cast assumes the default item animator is still in place.
        ed_recycle.getItemAnimator().setAddDuration(0);
        ed_recycle.getItemAnimator().setChangeDuration(0);
        ed_recycle.getItemAnimator().setMoveDuration(0);
        ed_recycle.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) ed_recycle.getItemAnimator()).setSupportsChangeAnimations(false);


        TextView edg_error_txt = view.findViewById(R.id.edg_error_txt);

        List<SelectItemBean> data = beanPage.getSelects();
        // Adds a submit key with span 2 to the bean's own option list. In the 6-column grid below
        // it takes two columns.
        SelectItemBean bean = new SelectItemBean(SelectItemBean.ITEM_TYPE_COMIT, 2);
        bean.setWord("提交");
        data.add(bean);


        Ed_SelectCharAdapter adapter = new Ed_SelectCharAdapter(data,
                new Ed_SelectCharAdapter.CallBack() {

                    // Appends the tapped letter to the typed text. For example, "ca" plus "t"
                    // becomes "cat".
                    @Override
                    public void input(String str) {
                        String et = ed_edit.getText().toString().trim();
                        ed_edit.setText(et + str);
                    }

                    // Deletes the character at the given position only when that position is
                    // inside the trimmed text. For example, "cat" with position 1 becomes "ct".
                    // Out of range, the text is only rewritten trimmed.
                    @Override
                    public void remove(String str, int position) {
                        String et = ed_edit.getText().toString().trim();
                        StringBuilder stringBuilder = new StringBuilder(et);
                        if (position >= 0 && stringBuilder.length() > position) {
                            stringBuilder.deleteCharAt(position);
                        }
                        ed_edit.setText(stringBuilder.toString());
                    }

                    @Override
                    public void comit(final Ed_SelectCharAdapter adapter) {
                        // The result of checkWord is ignored here, so pressing submit with nothing
                        // typed simply does nothing.
                        checkWord(adapter, ed_edit, ed_edit_img, ed_edit_body, ed_recycle, edg_error_txt, beanPage, callBack);
                    }
                });

        // Scrolling is turned off so the whole keyboard stays fixed. The span lookup below takes
        // each key's width from its own span size.
        CustomGridLayoutManager manager = new CustomGridLayoutManager(context, 6);
        manager.setScrollEnabled(false);
        ed_recycle.setLayoutManager(manager);
        ed_recycle.setAdapter(adapter);

        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, final int position) {
                return adapter.getData().get(position).getSpan_size();
            }
        });

        // Backspace removes the last typed character and asks the adapter to undo the last key.
        // For example, "dog" becomes "do". Nothing happens when the text is empty.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String et_char = ed_edit.getText().toString().trim();
                if (StringCheck.isEmptyString(et_char)) {
                    return;
                }
                ed_edit.setText(et_char.substring(0, et_char.length() - 1));
                adapter.removeFromList();
            }
        };

        ed_edit_img.setOnClickListener(clickListener);

        timeOutList.add(new TimeOutCallBack() {
            @Override
            public void callTimeOutDo() {

                // The keys become unclickable once checkWord has graded an answer, so a timeout
                // after an answer changes nothing.
                if (!adapter.isClickable()) {
                    //如果已经操作过了 直接返回
                    return;
                }
                // When something was typed, checkWord grades it as a normal answer and returns
                // false, so the timeout handling stops here. Only an empty field goes on to the
                // timeout display below.
                if (!checkWord(adapter, ed_edit, ed_edit_img, ed_edit_body, ed_recycle, edg_error_txt, beanPage, callBack)) {
                    return;
                }
                adapter.setUnClick();
                ed_edit_body.setBackgroundResource(R.drawable.ed_select_char_null_bg);
                ed_edit_img.setImageResource(R.drawable.transeparent);
                // The prompt is replaced by the correct word, and at animation start the keyboard
                // is swapped for the answer text. timeOut is reported only when the animation
                // ends.
                ed_content.setText(beanPage.getRightWord());
                AnimatorHelper.startTimeOutAnimationLong(ed_edit_body, new SimpleAnimatorListener(
                        new SimpleAnimatorListener.CallBack() {
                            @Override
                            public void animStrar() {
                                callBack.timeOutAnimStart();
                                ed_recycle.setVisibility(View.GONE);
                                edg_error_txt.setVisibility(View.VISIBLE);
                                edg_error_txt.setText("正确答案\n" + beanPage.getRightWord());
                            }

                            @Override
                            public void animEnd() {
                                callBack.timeOut();
                            }
                        }));
            }
        });

        return view;
    }

    /**
     * 检查用户输入的答案是否正确
     *
     * @param adapter
     * @param ed_edit
     * @param ed_edit_img
     * @param ed_edit_body
     * @param callBack
     * @return 输入为空时返回true
     */
    private boolean checkWord(final Ed_SelectCharAdapter adapter, TextView ed_edit, ImageView ed_edit_img,
                              RelativeLayout ed_edit_body, RecyclerView ed_recycle, TextView edg_error_txt,
                              PageBean beanPage, SelectResultCallBack callBack) {
        // Returns true and changes nothing when the trimmed text is empty, so callers can tell an
        // empty field apart from a graded answer. Otherwise it grades the text and returns false.
        String et = ed_edit.getText().toString().trim();
        if (StringCheck.isEmptyString(et)) {
            return true;
        }
        boolean isRight = false;
        // Backspace and keys are locked before the result animation, so the answer can no longer
        // change. Later timeouts also see the adapter as unclickable.
        ed_edit_img.setClickable(false);
        adapter.setUnClick();
        // The comparison is exact and case-sensitive. For example, "Apple" against "apple" counts
        // as wrong.
        if (et.equals(beanPage.getRightWord())) {
            isRight = true;
            ed_edit_body.setBackgroundResource(R.drawable.ed_select_char_right_bg);
            ed_edit_img.setImageResource(R.mipmap.select_right);
        } else {
            ed_edit_body.setBackgroundResource(R.drawable.ed_select_char_error_bg);
            ed_edit_img.setImageResource(R.mipmap.select_error);
        }
        final boolean finalIsRight = isRight;
        // At animation start a wrong answer hides the keyboard and shows the correct word, and
        // startSelect is reported. select is reported only when the animation ends.
        AnimatorHelper.startTimeOutAnimationLong(ed_edit_body, new SimpleAnimatorListener(
                new SimpleAnimatorListener.CallBack() {
                    @Override
                    public void animStrar() {
                        if (!finalIsRight) {

                            ed_recycle.setVisibility(View.GONE);
                            edg_error_txt.setVisibility(View.VISIBLE);
                            edg_error_txt.setText("正确答案\n" + beanPage.getRightWord());
                        }
                        callBack.startSelect(finalIsRight);
                    }

                    @Override
                    public void animEnd() {
                        callBack.select(finalIsRight);
                    }
                }));
        return false;
    }

    /**
     * 听与判断 布局
     */
    private View getJudgeChoseView(Context context, PageBean beanPage, SelectResultCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_english_recycle_layout2, null);

        TextView content = view.findViewById(R.id.ed_content);
        content.setText(beanPage.getContent());

        TextView ed_edit = view.findViewById(R.id.ed_edit);
        // ed_edit shows the listening sentence on this layout, not typed input.
        ed_edit.setText(beanPage.getSentence());//听力播放的内容

        RecyclerView ed_recycle = view.findViewById(R.id.ed_recycle);
        ed_recycle.getItemAnimator().setAddDuration(0);
        ed_recycle.getItemAnimator().setChangeDuration(0);
        ed_recycle.getItemAnimator().setMoveDuration(0);
        ed_recycle.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) ed_recycle.getItemAnimator()).setSupportsChangeAnimations(false);

        // The judge adapter receives the callback directly, grades the selections itself, and is
        // stored below as this page's timeout handler.
        final Ed_SelectJudgeAdapter adapter = new Ed_SelectJudgeAdapter(context, beanPage.getSelects(), callBack);
        ed_recycle.setLayoutManager(new LinearLayoutManager(context));
        ed_recycle.setAdapter(adapter);

        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, final int position) {
                return adapter.getData().get(position).getSpan_size();
            }
        });

        timeOutList.add(adapter);
        return view;
    }


    /**
     * 听与判断 根据句子选择图片  布局
     */
    private View getJudgeByPicChoseView(Context context, PageBean beanPage, SelectResultCallBack callBack) {
        // Same setup as getJudgeChoseView but with layout3, and no sentence is shown.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_english_recycle_layout3, null);
        TextView content = view.findViewById(R.id.ed_content);
        content.setText(beanPage.getContent());

        RecyclerView ed_recycle = view.findViewById(R.id.ed_recycle);
        ed_recycle.getItemAnimator().setAddDuration(0);
        ed_recycle.getItemAnimator().setChangeDuration(0);
        ed_recycle.getItemAnimator().setMoveDuration(0);
        ed_recycle.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) ed_recycle.getItemAnimator()).setSupportsChangeAnimations(false);

        final Ed_SelectJudgeAdapter adapter = new Ed_SelectJudgeAdapter(context, beanPage.getSelects(), callBack);
        ed_recycle.setLayoutManager(new LinearLayoutManager(context));
        ed_recycle.setAdapter(adapter);

        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, final int position) {
                return adapter.getData().get(position).getSpan_size();
            }
        });

        timeOutList.add(adapter);

        return view;
    }


}
