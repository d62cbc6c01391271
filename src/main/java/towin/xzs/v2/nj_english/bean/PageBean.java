/*
 * Holds one question page of the English exercise as a serializable bean: its page type, prompt
 * content, options, correct answer, audio paths and score. Ed_ItemCtrl reads the type, content,
 * options and answers to build the page view. PagePlayCtrl reads voicePath and netVoice to play
 * the page's audio.
 */
package towin.xzs.v2.nj_english.bean;

import java.io.Serializable;
import java.util.List;

public class PageBean implements Serializable {
    /**
     * The TYPE_ values are compared against pageType in Ed_ItemCtrl.getViews to pick a layout.
     * Types 2 and 4 share the same word-choice layout, and types 5 and 6 share the same judge
     * adapter.
     */
    public final static int TYPE_CHOSE_PIC = 1;

    public final static int TYPE_CHOSE_WORD = 2;
    public final static int TYPE_CHOSE_CHART = 3;
    public final static int TYPE_CHOSE_WORD_BY_PIC = 4;
    public final static int TYPE_CHOSE_JUDGE = 5;

    public final static int TYPE_CHOSE_JUDGE_BY_PIC = 6;//听句子选择图片并判断正误


    /**
     * Should hold one of the TYPE_ constants above, because getViews compares it against each of
     * them.
     */
    private int pageType;

    private String res_id;//每道题目的id
    private String title;//题目标题
    /**
     * PagePlayCtrl.startPlay plays this file when it exists on disk and otherwise falls back to
     * netVoice. When this path is empty, no audio is played at all, even if netVoice is set.
     */
    private String voicePath;//本地路径
    private String netVoice;//网络地址
    private long duration;//录音时长  毫秒
    //    变化的题目相关
    private String content;

    //    选项列表
    private List<SelectItemBean> selects;
    /**
     * On the spelling page, the trimmed typed text must equal this word exactly, case included. It
     * is also shown as the correct answer after a wrong answer or a timeout, and is passed to the
     * word-choice adapter.
     */
    private String rightWord;

    private boolean isRight;

    /**
     * On the judge page this sentence is shown as text in the ed_edit view.
     */
    private String sentence;


    /**
     * Passed to the picture-choice adapter so it can tell which option is the correct one.
     */
    private String right_id;//正确答案的id
    private String netPic;//网上图片的地址
    private String picPath;

    private int itemsize;

    private int score;// 这道题的份值

    //    以下是下载图片相关
    //判断是否下载图片成功
    private boolean correct;



    //    试题的id
    private long subject_id;

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getRightWord() {
        return rightWord;
    }

    public void setRightWord(String rightWord) {
        this.rightWord = rightWord;
    }

    public int getItemsize() {
        return itemsize;
    }

    public void setItemsize(int itemsize) {
        this.itemsize = itemsize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<SelectItemBean> getSelects() {
        return selects;
    }

    /**
     * The spelling page appends a submit key to this same list, so the list must be mutable.
     * Building that page twice from one bean adds a second submit key.
     */
    public void setSelects(List<SelectItemBean> selects) {
        this.selects = selects;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public String getNetVoice() {
        return netVoice;
    }

    public void setNetVoice(String netVoice) {
        this.netVoice = netVoice;
    }

    public String getNetPic() {
        return netPic;
    }

    public void setNetPic(String netPic) {
        this.netPic = netPic;
    }

    public String getRight_id() {
        return right_id;
    }

    public void setRight_id(String right_id) {
        this.right_id = right_id;
    }

    public String getRes_id() {
        return res_id;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public long getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(long subject_id) {
        this.subject_id = subject_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
