package towin.xzs.v2.takephoto.model;

import java.io.Serializable;

/**
 * 压缩回调（CompressImage.CompressListener）里传递的图片
 */
public class TImage implements Serializable {
}
