/*
 * Builds the PageBean that describes one exercise page from a SubjectBean sent by the server.
 * creatPageInfo picks a page type from the data's type string through getType and fills the shared
 * fields through createBasePageBean. It then parses the option or result JSON with a Gson that
 * reads only fields marked @Expose, and passes the result to one per-type builder. That builder
 * adds the selectable items and records the correct answer on the same PageBean it returns. Image
 * and audio URLs are stored next to the local paths that FileManager.getSavePath gives for them.
 */
package towin.xzs.v2.nj_english;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.nj_english.bean.PageBean;
import towin.xzs.v2.nj_english.bean.SelectItemBean;
import towin.xzs.v2.nj_english.bean.SubjectBean;
import towin.xzs.v2.nj_english.bean.SubjectOptionBean;
import towin.xzs.v2.nj_english.filecache.FileManager;

public class PageFactory {

    /**
     * getType returns one of the six constants tested below, so each branch fills pageBean; it
     * stays null only if type matches none of them.
     */
    public PageBean creatPageInfo(Context context, SubjectBean subjectBean) {
        PageBean pageBean = null;
        SubjectBean.Data data = subjectBean.getData();
        int type = getType(data);
        PageBean mPageBeanTemp = createBasePageBean(subjectBean, context);
        mPageBeanTemp.setPageType(type);
        // Fields of SubjectOptionBean without the @Expose annotation stay unset after parsing,
        // because this Gson skips them.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        if (PageBean.TYPE_CHOSE_PIC == type) {
            List<SubjectOptionBean> mSubjectOptionBeans = gson.fromJson(data.getOption(), new TypeToken<List<SubjectOptionBean>>() {
            }.getType());

            pageBean = createdTypeChosePicItems(mPageBeanTemp, mSubjectOptionBeans, context);

        } else if (PageBean.TYPE_CHOSE_WORD == type) {

            List<SubjectOptionBean> mSubjectOptionBeans = gson.fromJson(data.getOption(), new TypeToken<List<SubjectOptionBean>>() {
            }.getType());
            pageBean = createdTypeChoseWordItems(mPageBeanTemp, mSubjectOptionBeans, context);

        } else if (PageBean.TYPE_CHOSE_CHART == type) {
            // For the spelling type, result is a JSON array of strings whose pieces are joined
            // with no separator to form the right answer, e.g. ["He", " is", " here"] gives "He is
            // here".
            List<String> parts = gson.fromJson(data.getResult().getAsJsonArray(), new TypeToken<List<String>>() {
            }.getType());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < parts.size(); i++) {
                sb.append(parts.get(i));
            }
            mPageBeanTemp.setRightWord(sb.toString());
            //得到打乱的排序
            JsonArray mSubjectOptionBeans = data.getOption();
            LogerUtil.e("???", "option:" + mSubjectOptionBeans);
            List<String> mSubjectOptionS = gson.fromJson(mSubjectOptionBeans, new TypeToken<List<String>>() {
            }.getType());
            pageBean = createdTypeChoseChartItems(mPageBeanTemp, mSubjectOptionS, context);
        } else if (PageBean.TYPE_CHOSE_WORD_BY_PIC == type) {
            // Type "3" options carry words, so it reuses the word builder used for type "1".
            List<SubjectOptionBean> mSubjectOptionBeans = gson.fromJson(data.getOption(), new TypeToken<List<SubjectOptionBean>>() {
            }.getType());
            pageBean = createdTypeChoseWordItems(mPageBeanTemp, mSubjectOptionBeans, context);
        } else if (PageBean.TYPE_CHOSE_JUDGE == type) {
            // A result of 1 marks the statement as correct; any other integer marks it as wrong.
            if (1 == data.getResult().getAsInt()) {
                mPageBeanTemp.setCorrect(true);
            } else {
                mPageBeanTemp.setCorrect(false);
            }
            pageBean = createdTypeJudgeItems(mPageBeanTemp, context);

        } else if (PageBean.TYPE_CHOSE_JUDGE_BY_PIC == type) {
            if (1 == data.getResult().getAsInt()) {
                mPageBeanTemp.setCorrect(true);
            } else {
                mPageBeanTemp.setCorrect(false);
            }
            pageBean = createdTypeJudgeItems(mPageBeanTemp, context);

        }
        return pageBean;
    }

    /**
     * Each option becomes an image item. right_id gets the local icon path of an option whose
     * result is 1; if several qualify the last one wins, and if none qualify right_id is left
     * unset.
     */
    private PageBean createdTypeChosePicItems(PageBean mPageBeanTemp, List<SubjectOptionBean> subjectOptionBeans, Context context) {
        List<SelectItemBean> mSelectItemBeans = new ArrayList<>();
        for (int i = 0; i < subjectOptionBeans.size(); i++) {
            SubjectOptionBean mSubjectOptionBean = subjectOptionBeans.get(i);
            SelectItemBean mSelectItemBean = option2SelectItem(context, mSubjectOptionBean);

            if (1 == mSubjectOptionBean.getResult()) {//正确选项
                mPageBeanTemp.setRight_id(mSelectItemBean.getIcon());
            }
            mSelectItemBeans.add(mSelectItemBean);
        }
        mPageBeanTemp.setSelects(mSelectItemBeans);
        return mPageBeanTemp;
    }

    /**
     * Same walk as the picture builder, but items carry words and rightWord takes the word of the
     * option whose result is 1, the last one if there are several.
     */
    private PageBean createdTypeChoseWordItems(PageBean mPageBeanTemp, List<SubjectOptionBean> subjectOptionBeans, Context context) {
        List<SelectItemBean> selects = new ArrayList<>();
        for (int i = 0; i < subjectOptionBeans.size(); i++) {
            SubjectOptionBean mSubjectOptionBean = subjectOptionBeans.get(i);
            SelectItemBean mSelectItemBean = option2SelectItem2(context, mSubjectOptionBean);
            if (1 == mSubjectOptionBean.getResult()) {//正确选项
                mPageBeanTemp.setRightWord(mSelectItemBean.getWord());
            }
            selects.add(mSelectItemBean);
        }
        mPageBeanTemp.setSelects(selects);
        return mPageBeanTemp;

    }

    /**
     * Items carry only their word and no correct mark; the answer for this type was already stored
     * in rightWord by the caller.
     */
    private PageBean createdTypeChoseChartItems(PageBean mPageBeanTemp, List<String> subjectOptionBeans, Context context) {
        List<SelectItemBean> selects = new ArrayList<>();
        for (int i = 0; i < subjectOptionBeans.size(); i++) {
            String mSubjectOptionBean = subjectOptionBeans.get(i);
            SelectItemBean mSelectItemBean = new SelectItemBean();
            mSelectItemBean.setWord(mSubjectOptionBean);
            selects.add(mSelectItemBean);
        }
        mPageBeanTemp.setSelects(selects);
        return mPageBeanTemp;
    }

    /**
     * Always produces two items, "Yes" then "No". Exactly one of them has its correct field set to
     * its own word, chosen by isCorrect.
     */
    private PageBean createdTypeJudgeItems(PageBean mPageBeanTemp, Context context) {
        List<SelectItemBean> selects = new ArrayList<>();
        SelectItemBean mSelectItemBean = new SelectItemBean();
        mSelectItemBean.setWord("Yes");
        if (mPageBeanTemp.isCorrect()) {
            mSelectItemBean.setCorrect("Yes");
        }
        selects.add(mSelectItemBean);

        mSelectItemBean = new SelectItemBean();
        mSelectItemBean.setWord("No");
        if (!mPageBeanTemp.isCorrect()) {
            mSelectItemBean.setCorrect("No");
        }
        selects.add(mSelectItemBean);

        mPageBeanTemp.setSelects(selects);
        return mPageBeanTemp;
    }

    /**
     * The icon is the local cache path for the option image and imgUrl keeps the server URL, so a
     * caller can use whichever is available.
     */
    private SelectItemBean option2SelectItem(Context context, SubjectOptionBean mSubjectOptionBean) {
        SelectItemBean selectItemBean = new SelectItemBean();
        selectItemBean.setIcon(FileManager.getSavePath(context, mSubjectOptionBean.getImg_url()));//服务器图片本地路径
        selectItemBean.setImgUrl(mSubjectOptionBean.getImg_url());

        return selectItemBean;
    }

    private SelectItemBean option2SelectItem2(Context context, SubjectOptionBean mSubjectOptionBean) {
        SelectItemBean selectItemBean = new SelectItemBean();
        selectItemBean.setWord(mSubjectOptionBean.getWord());
        return selectItemBean;
    }

    private PageBean createBasePageBean(SubjectBean subjectBeam, Context context) {
        PageBean mPageBean = new PageBean();
        mPageBean.setSubject_id(subjectBeam.getSubject_id());
        mPageBean.setTitle(subjectBeam.getTitle());
        // The server gives seconds and the page keeps milliseconds, e.g. 30 becomes 30000.
        mPageBean.setDuration(subjectBeam.getSecond() * 1000);
        mPageBean.setScore(subjectBeam.getScore());
        mPageBean.setContent(subjectBeam.getTitle());
        mPageBean.setPicPath(FileManager.getSavePath(context, subjectBeam.getData().getImg_url()));//服务器图片本地路径
        mPageBean.setNetPic(subjectBeam.getData().getImg_url());
        mPageBean.setVoicePath(FileManager.getSavePath(context, subjectBeam.getData().getAudio()));//服务器语音本地路径
        mPageBean.setNetVoice(subjectBeam.getData().getAudio());
        mPageBean.setSentence(subjectBeam.getData().getWord());
        return mPageBean;
    }

    /**
     * A null or unknown type string leaves the default TYPE_CHOSE_PIC. For "4" the choice depends
     * on StringCheck.isEmptyString, so a word that is null, blank or the text "null" selects the
     * picture-judge type.
     */
    private int getType(SubjectBean.Data data) {
        int type = PageBean.TYPE_CHOSE_PIC;
        String result = data.getType();
        if ("0".equals(result)) {//听录音，选择一个图
            type = PageBean.TYPE_CHOSE_PIC;
        } else if ("1".equals(result)) {//看图识词
            type = PageBean.TYPE_CHOSE_WORD;
        } else if ("2".equals(result)) {//听录音，拼写句子
            type = PageBean.TYPE_CHOSE_CHART;
        } else if ("3".equals(result)) {//听录音， 选词填空
            type = PageBean.TYPE_CHOSE_WORD_BY_PIC;
        } else if ("4".equals(result)) {//看图识读 or // 听录音判断单词正确与否
            if (StringCheck.isEmptyString(data.getWord())) {//听录音判断单词正确与否
                type = PageBean.TYPE_CHOSE_JUDGE_BY_PIC;
            } else {//看图识读
                type = PageBean.TYPE_CHOSE_JUDGE;
            }
        }
        return type;
    }


}
