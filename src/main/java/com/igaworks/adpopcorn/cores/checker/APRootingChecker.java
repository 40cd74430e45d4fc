/*
 * Decides whether the device looks rooted by running two checks in order. The first probes fixed
 * paths for su binaries and a superuser APK. The second asks PackageManager whether any of three
 * listed packages is installed. The package check runs only when no file matched, and the first
 * hit in either check makes the result true.
 */
package com.igaworks.adpopcorn.cores.checker;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public class APRootingChecker {

    private static final String ROOTING_PATH_1 = "/system/bin/su";
    private static final String ROOTING_PATH_2 = "/system/xbin/su";
    private static final String ROOTING_PATH_3 = "/system/app/SuperUser.apk";
    private static final String ROOTING_PATH_4 = "/sbin/su";
    private static final String ROOTING_PATH_5 = "/data/local/bin/su";
    private static final String ROOTING_PATH_6 = "/system/sd/xbin/su";
    private static final String ROOTING_PATH_7 = "data/data/com.noshufou.android.su";
    private static final String ROOTING_PACKAGE_1 = "com.noshufou.android.su";
    private static final String ROOTING_PACKAGE_2 = "com.speedsoftware.rootexplorer";
    private static final String ROOTING_PACKAGE_3 = "com.tegrak.lagfix";

    /**
     * Returns true on the first positive check and false only when both checks fail; once a file
     * is found, the package lookup, which uses the Context, is skipped.
     */
    public static  boolean isRootingDevice(Context context) {
        boolean isRootingFlag = false;
        if (!isRootingFlag) {
            isRootingFlag = checkRootingFiles(context);
        }

        if (!isRootingFlag) {
            isRootingFlag = checkRootingPackage(context);
        }
        return isRootingFlag;
    }


    private static  boolean checkRootingFiles(Context context) {
        boolean result = false;
        File file[] = {
                new File(ROOTING_PATH_1),
                new File(ROOTING_PATH_2),
                new File(ROOTING_PATH_3),
                new File(ROOTING_PATH_4),
                new File(ROOTING_PATH_5),
                new File(ROOTING_PATH_6),
                new File(ROOTING_PATH_7)
        };
        // Only an existing regular file counts, because isFile must also hold, so a directory at
        // one of these paths is passed over. The loop breaks on the first match, which keeps
        // result true.
        for (File f : file) {
            if (f != null && f.exists() && f.isFile()) {
                result = true;
                break;
            } else {
                result = false;
            }
        }
        return result;
    }


    private static boolean checkRootingPackage(Context context) {
        boolean result = false;
        PackageManager pm = context.getPackageManager();
        String[] packageNameList = new String[]{ROOTING_PACKAGE_1, ROOTING_PACKAGE_2, ROOTING_PACKAGE_3};
        for (int i = 0; i < packageNameList.length; i++) {
            try {
                // getApplicationInfo throws PackageManager.NameNotFoundException for an unknown
                // package name, so reaching result = true means the package is installed; break
                // keeps the first match.
                pm.getApplicationInfo(packageNameList[i], PackageManager.GET_META_DATA);
                result = true;
                break;
            } catch (Exception e) {
                // package not installed, try the next one
            }
        }
        return result;
    }
}
