/*
 * Reads and produces signature values for the SDK. getOldStoredSgn looks for ".dat" files under
 * three external-storage directories, named from MD5 values of the app key and a hash, and returns
 * the text after "build.sign=". getSignature derives a digit from the SDK version and encrypts a
 * random six-digit-range number whose hundred-thousands band equals that digit when forSet is true
 * and differs from it otherwise.
 */
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.os.Environment;

import com.igaworks.core.AESGetPuid;
import com.igaworks.core.DeviceIDManger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * <b>서명 검증 관리자 클래스</b>
 *
 */
public class APSignatureManager {
	private final static String AKEY = "build.sign=";
	private final static String PATH_ANDROID_DATA = "/Android/data/";
	private final static String PATH_SYSTEM_DATA = "/System/data/";
	private final static String PATH_BUILD_DATA = "/data/build/";

	private final static int MIN_RANGE = 100000;
	private final static int MAX_RANGE = 999999;


    /**
     * The order of this list sets the order in which getOldStoredSgn checks the directories.
     */
    public static List<String> getPathList() {
        List<String> path = new ArrayList<String>();
        path.add(PATH_ANDROID_DATA);
        path.add(PATH_SYSTEM_DATA);
        path.add(PATH_BUILD_DATA);
        return path;
    }

    private static String getFD(Context context, String appkey) {
        return "com." +  DeviceIDManger.getMd5Value(appkey);
    }

    private static String getFL(Context context, String hash) {
        return DeviceIDManger.getMd5Value(hash + ".dat");
    }

    public static String getOldStoredSgn(Context context, String appKey, String hash) {
        String returnValue = null;
        try {
            String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
            String fd = getFD(context, appKey);
            String fl = getFL(context, hash);

            returnValue = "";
            FileInputStream fIn;
            BufferedReader myReader;
            String aDataRow;
            // Holds the modification time of the last file read, so a file is read only if it is
            // newer than every file read before it.
            Long storedTime = 0L;
            List<String> pathlist = getPathList();

            for (String path : pathlist) {
                File myFile = new File(sdcard + path + fd + "/" + fl);
                if (myFile.exists() && (storedTime == 0 || storedTime < myFile.lastModified())) {
                    storedTime = myFile.lastModified();
                    fIn =new FileInputStream(myFile);
                    myReader = new BufferedReader(new InputStreamReader(fIn));
                    try {
                        while ((aDataRow = myReader
                                .readLine()) != null) {
                            if (aDataRow.contains(AKEY)) {
                                try {
                                    // replace strips every occurrence of the key, and a later
                                    // matching line overwrites an earlier one, so the last
                                    // matching line of the newest file read wins.
                                    String cVal = aDataRow.replace(AKEY, "");
                                    if (cVal != null && cVal.length() > 0) {
                                        returnValue = cVal;
                                    }
                                } catch (Exception e) {}
                            }
                        }
                    } finally {
                        fIn.close();
                        myReader.close();
                    }
                }
            }
        } catch (Exception ex) {
            // The result is null on any failure and "" when no file or matching line is found, so
            // callers can tell these two cases apart.
            returnValue = null;
            ex.printStackTrace();
        }
        return returnValue;
    }

    public static String getSignature(boolean forSet) {
        int sigResult = 1;
        String sig = "";

        String sdk_version = APUpdateLog.SDK_VERSION;
        String vstrip = sdk_version.replace("a", "");
        Random rand = new Random();
        int version = 0;
        String[] tempVersion = vstrip.split("\\.");

        // Every dot-separated part must parse as an integer after the "a" characters are removed,
        // or parseInt throws before the try block below.
        for(int i=0; i < tempVersion.length; i++){
            version += Integer.parseInt(tempVersion[i]);
        }

        // For example, "1.2.3a" becomes "1.2.3", which sums to 6, so version is 6.
        version = version % 10;

        try {
            if (forSet) {
                // For version 6, this gives a value in 600000..699999, so its leading digit
                // matches version.
                sigResult = MIN_RANGE * version + rand.nextInt(MIN_RANGE);
                if (sigResult == 0){
                    sigResult = 1;
                }
            } else {
                if (version == 0) {
                    // With version 0, the value lies in 100000..999998, avoiding the 0..99999
                    // band.
                    sigResult = MIN_RANGE * (version + 1) + rand.nextInt(MAX_RANGE - MIN_RANGE * (version + 1));
                } else if (version == 9) {
                    // With version 9, no band lies above, so the value is drawn from 0..899999 and
                    // a 0 becomes 1.
                    sigResult = rand.nextInt(MIN_RANGE * version);
                    if (sigResult == 0){
                        sigResult = 1;
                    }
                } else if (rand.nextInt(2) < 1) {
                    sigResult = rand.nextInt(MIN_RANGE * version);
                    if (sigResult == 0){
                        sigResult = 1;
                    }
                } else {
                    sigResult = MIN_RANGE * (version + 1) + rand.nextInt(MAX_RANGE - MIN_RANGE * (version + 1));
                }
            }
        } catch (Exception e) {
            if (!forSet) {
                sigResult = -1;
            }
        }

        try {
            sig = AESGetPuid.encrypt(sigResult + "");
        } catch (Exception e){
            e.printStackTrace();
        }
        return sig;
    }
}
