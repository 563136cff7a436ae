/*
 * Mutable static values shared process-wide, which any class may read or overwrite.
 */
package com.cyvevo.classes.config;

public class VariableConfig {
    public static boolean IS_UP_DATA = true;
    public static String LIVE_RECORD_ID = "";
    //学生ID
    public static String STUDENT_ID = "";
    //老师ID
    public static String TEA_AGORA_UID = "";
}
