/*
 * Copies the bundled db/english.db asset to the app's database path when no file exists there yet.
 * An existing file is left untouched and true is returned. If reading or writing fails, the partly
 * written file is deleted and false is returned, so a later call tries the copy again.
 */
package com.renrenix.junior1.util;

import com.renrenix.junior1.android.GlobalApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从assets拷贝数据库至DB路径
 */
public final class DbCopier {

    public static boolean ensureDatabaseCopied() {
        File f = GlobalApplication.appContext.getDatabasePath("english.db");
        InputStream is = null;
        FileOutputStream fos = null;

        // Missing parent directories are created so that the FileOutputStream below can open the
        // file.
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }

        if (f.exists() == false) {
            try {
                f.createNewFile();
            } catch (IOException ioex) {
                ioex.printStackTrace();
            }

            try {
                is = GlobalApplication.appContext.getAssets().open("db/english.db");
                fos = new FileOutputStream(f);
                byte[] buffer = new byte[1024];
                int length = 0;

                // The asset is copied 1024 bytes at a time until read returns no more bytes.
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
            } catch (IOException ioex) {
                ioex.printStackTrace();
                f.delete();
                return false;
            } finally {
                // Both streams are closed in finally on success and on failure alike; errors while
                // closing are only logged.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ioex2) {
                        ioex2.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ioex2) {
                        ioex2.printStackTrace();
                    }
                }
            }
        }

        return true;
    }

}
