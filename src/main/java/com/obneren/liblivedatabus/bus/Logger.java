/*
 * Wraps android.util.Log so each message goes out under the single tag "LiveDataBus" as
 * "subTag--msg". Each of the five level methods checks the DEBUG constant first, and since DEBUG
 * is false, none of them logs anything.
 */
package com.obneren.liblivedatabus.bus;

import android.util.Log;

public class Logger {

    private static final boolean DEBUG = false;

    //总日志tag
    private static final String TAG = "LiveDataBus";

    public static void e(String subTag,String msg){
        if(DEBUG){
            Log.e(TAG,subTag+"--"+msg);
        }
    }

    public static void w(String subTag,String msg){
        if(DEBUG){
            Log.w(TAG,subTag+"--"+msg);
        }
    }

    public static void d(String subTag,String msg){
        if(DEBUG){
            Log.d(TAG,subTag+"--"+msg);
        }
    }

    public static void i(String subTag,String msg){
        if(DEBUG){
            Log.i(TAG,subTag+"--"+msg);
        }
    }

    public static void v(String subTag,String msg){
        if(DEBUG){
            Log.v(TAG,subTag+"--"+msg);
        }
    }
}
