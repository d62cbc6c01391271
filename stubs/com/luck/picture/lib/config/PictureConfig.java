// Stand-in for PictureSelector 2.x (com.luck.picture.lib): request code and selection modes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    /** Intent extras between PictureSelectionModel, the picker screen and obtainMultipleResult. */
    public static final String EXTRA_RESULT = "extra_result_media";

    private PictureConfig() {
    }
}
