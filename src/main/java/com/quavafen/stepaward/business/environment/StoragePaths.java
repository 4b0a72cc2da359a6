/*
 * Holds the external-storage root and the test configuration directory under it, which
 * HostConfigStore uses for its setting files.
 */
package com.quavafen.stepaward.business.environment;

import android.os.Environment;

import java.io.File;

public interface StoragePaths {

    interface Directories {
        String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getPath();
        /**
         * 测试配置文件所在目录
         */
        String TEST_FILE_PATH = EXTERNAL_STORAGE_PATH + File.separator + "bbz_test_file";
    }
}
