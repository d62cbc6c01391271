/*
 * Builds the answer options for each question page and resolves file paths under res/qs_res in the
 * app's files directory. createSelectItem goes through the pages and fills each page's selects
 * list according to its type: random letters for spelling pages, random picture names for
 * picture-choice pages, and a fixed Yes/No pair for the two judgement types. The picture options
 * are drawn from the .jpg names listed in that directory, so it must already hold the pictures,
 * which copyFilesFromAssets can copy there from assets.
 */
package towin.xzs.v2.nj_english;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.Utils.CheckUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.nj_english.bean.PageBean;
import towin.xzs.v2.nj_english.bean.SelectItemBean;

public class LoadHelper {

    /**
     * Changes the given pages in place and returns the same list object.
     */
    public List<PageBean> createSelectItem(Context context, List<PageBean> items) {
        String path = context.getFilesDir().getAbsolutePath() + "/res/qs_res";
        File file = new File(path);
        String[] filenames = file.list(new FilenameFilter() {
            @Override
            public boolean accept(File file, String s) {
                // Uses contains rather than endsWith, so a name with ".jpg" anywhere in it is
                // accepted.
                return s.contains(".jpg");
            }
        });
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPageType() == PageBean.TYPE_CHOSE_PIC) {//图片选择
                createRandomIcon(items, i, filenames);
            } else if (items.get(i).getPageType() == PageBean.TYPE_CHOSE_CHART) {//拼写
                createRandomChar(items, i);
            } else if (items.get(i).getPageType() == PageBean.TYPE_CHOSE_WORD_BY_PIC) {//听音选词
                // no options are generated here
            } else if (items.get(i).getPageType() == PageBean.TYPE_CHOSE_JUDGE) {//是非
                creatJudgeIteme(items, i);
            } else if (items.get(i).getPageType() == PageBean.TYPE_CHOSE_JUDGE_BY_PIC) {//听力选择
                creatJudgeIteme(items, i);
            }
        }
        return items;
    }

    /**
     * Always adds Yes then No, and sets the correct field only on the option matching the page's
     * isCorrect flag.
     */
    private void creatJudgeIteme(List<PageBean> items, int index) {
        List<SelectItemBean> selectItemBeans = new ArrayList<>();
        SelectItemBean yes = new SelectItemBean();
        yes.setWord("Yes");
        if (items.get(index).isCorrect()) {
            yes.setCorrect("Yes");
        }
        selectItemBeans.add(yes);

        SelectItemBean no = new SelectItemBean();
        no.setWord("No");
        if (!items.get(index).isCorrect()) {
            no.setCorrect("No");
        }
        selectItemBeans.add(no);
        items.get(index).setSelects(selectItemBeans);
    }

    /**
     * Makes len = itemsize + answer length slots and puts each answer letter into a distinct
     * random slot, then fills the rest with random letters. For example, answer "cat" with
     * itemsize 2 gives 5 slots; if the letters land at 3, 0 and 4, slots 1 and 2 get filler
     * letters, and the options read t,?,?,c,a, so the letter order is lost.
     */
    private void createRandomChar(List<PageBean> items, int index) {
        String anwser = items.get(index).getRightWord();
        int len = items.get(index).getItemsize() + anwser.length();
        String[] anwserWord = new String[len];
//随机正确位置
        StringBuilder indexList = new StringBuilder();
        for (int i = 0; i < anwser.length(); i++) {
            int ran = getRandomCharInArray(len, indexList.toString());
            indexList.append(ran + ",");
            anwserWord[ran] = String.valueOf(anwser.charAt(i));
        }

//随机填充
        randomArrayFilling(anwserWord);
//生成数组
        List<SelectItemBean> selects = new ArrayList<>();
        for (int i = 0; i < anwserWord.length; i++) {
            SelectItemBean bean = new SelectItemBean();
            bean.setWord(anwserWord[i]);
            selects.add(bean);
        }
        items.get(index).setSelects(selects);
    }

    private int getRandomCharInArray(int len, String indexList) {
        int random = (int) (Math.random() * len);
        // The leading comma makes the test match whole numbers only: with the used list "1,12," a
        // pick of 2 searches ",2," in ",1,12," and does not match.
        if (("," + indexList).contains("," + random + ",")) {
            // Retries by recursion until a free slot is drawn, which needs len to exceed the
            // number of slots already taken.
            return getRandomCharInArray(len, indexList);
        }
        return random;
    }

    private void randomArrayFilling(String[] anwserWord) {
        for (int i = 0; i < anwserWord.length; i++) {
            if (StringCheck.isEmptyString(anwserWord[i])) {
                // Math.random()*25 yields 0 to 24, so the filler letters run from 'a' (97) to 'y'
                // (121).
                anwserWord[i] = String.valueOf((char) ((int) (Math.random() * 25) + 97));

            }
        }
    }

    private void createRandomIcon(List<PageBean> items, int index, String[] filenames) {

        List<SelectItemBean> selects = makeRandomItem(filenames, items.get(index).getRight_id(), items.get(index).getItemsize());
        for (int j = 0; j < selects.size(); j++) {
        }
        items.get(index).setSelects(selects);
    }

    /**
     * Returns dataSize icon options, with the right answer at one random position between 0 and
     * dataSize-1 and distinct random picture names everywhere else. The answer gets ".jpg"
     * appended when it lacks it, so it matches the listed names and is kept out of the fillers.
     * With a dataSize of 0 the list is empty.
     */
    private List<SelectItemBean> makeRandomItem(String[] filenames, String roght_id, int dataSize) {
        List<SelectItemBean> selects = new ArrayList<>();
        int ranSpace = (int) (Math.random() * dataSize);
        if (!roght_id.endsWith(".jpg")) {
            roght_id = roght_id + ".jpg";

        }
        // usedNames starts with the answer, so no filler repeats it.
        StringBuilder usedNames = new StringBuilder(roght_id + ",");
        for (int j = 0; j < dataSize; j++) {
            SelectItemBean item = new SelectItemBean();
            String iconName;
            if (j == ranSpace) {
                iconName = roght_id;
            } else {
                iconName = getRandomFileName(filenames, usedNames.toString());
                usedNames.append(iconName).append(",");
            }
            item.setIcon(iconName);
            selects.add(item);
        }
        return selects;
    }

    /**
     * Returns pic_id as given, or null when StringCheck reports it empty; loadImg treats the
     * result as a file path.
     */
    public static String getPicPath(Context context, String pic_id) {
        if (StringCheck.isEmptyString(pic_id)) {
            return null;
        }
        return pic_id;
    }

    public static String getVoicePath(Context context, String word) {
        if (StringCheck.isEmptyString(word)) {
            return null;
        }
        // For example, the word "apple" resolves to <files dir>/res/qs_res/apple.mp3; the path is
        // returned without checking that the file exists.
        String path = context.getFilesDir().getAbsolutePath() + "/res/qs_res/" + word + ".mp3";
        return path;
    }

    private String getRandomFileName(String[] filenames, String usedNames) {
        int len = filenames.length;
        String name = filenames[(int) (Math.random() * len)];
        // A substring test on the comma-joined list, so a name is also rejected when it appears
        // inside a longer used name.
        if (usedNames.contains(name)) {
            return getRandomFileName(filenames, usedNames);
        } else {
            return name;
        }

    }

    /**
     * Copies an assets path recursively. A path that lists children is recreated as a directory
     * under savePath, and any other path is opened and streamed in 1 KB chunks, replacing the
     * contents of an existing file. Each call catches and prints its own exception, so a failed
     * entry does not stop its parent's loop over the other entries.
     */
    public static void copyFilesFromAssets(Context context, String assetsPath, String savePath) {
        try {
            String fileNames[] = context.getAssets().list(assetsPath);// 获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {// 如果是目录
                File file = new File(savePath);
                file.mkdirs();
                for (String fileName : fileNames) {
                    copyFilesFromAssets(context, assetsPath + "/" + fileName,savePath + "/" + fileName);
                }
            } else {// 如果是文件
                try (InputStream is = context.getAssets().open(assetsPath)) {
                    File file = new File(savePath);

                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        int byteCount;
                        byte[] buffer = new byte[1024];
                        while ((byteCount = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, byteCount);
                        }
                        fos.flush();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the local file at path when it exists and falls back to url otherwise, with 20 dp
     * rounded corners in both cases; nothing loads when CheckUtil.isActivityRunning reports false
     * for the context.
     */
    public static void loadImg(Context context, String path, String url, ImageView stemImg) {
        path = getPicPath(context, path);
        File stemImgFile = path == null ? null : new File(path);
        RequestOptions options = new RequestOptions();
        options.transform(new RoundedCorners(Utils.dip2px(context, 20)));
        if(!CheckUtil.isActivityRunning(context)){
            return;
        }
        if (stemImgFile != null && stemImgFile.exists()) {
            Glide.with(context).load(stemImgFile).apply(options).into(stemImg);
        } else {
            Glide.with(context).load(url).apply(options).into(stemImg);
        }
    }
}
