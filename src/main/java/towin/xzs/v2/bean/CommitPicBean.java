package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Reply to a picture commit: code and message only.
 */
public class CommitPicBean extends Result {

}
