/*
 * Pairs an int code with a text message. Each of the three factory methods looks up a string
 * resource via BaseApplication.a.getString and tags it with the matching code constant.
 */
package com.zensatec.mytuber.model;

import com.soltara.core.bmedia.app.BaseApplication;
import com.zensatec.mytuber.R;

public class StopMessage {
    /**
     * The CODE_ constants are public static and not final, so they can be reassigned. Messages
     * made earlier keep the code they were built with.
     */
    public static int CODE_FIRST = 0X111;
    public static int CODE_SECOND = 0X112;
    public static int CODE_THIRD = 0X113;
    public int code;
    public String message;

    public StopMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static StopMessage createFirstMessage() {
        String message = BaseApplication.a.getString(R.string.n1);
        return new StopMessage(CODE_FIRST, message);
    }

    public static StopMessage createSecondMessage() {
        String message = BaseApplication.a.getString(R.string.d6);
        return new StopMessage(CODE_SECOND, message);
    }

    public static StopMessage createThirdMessage() {
        String message = BaseApplication.a.getString(R.string.c6);
        return new StopMessage(CODE_THIRD, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
