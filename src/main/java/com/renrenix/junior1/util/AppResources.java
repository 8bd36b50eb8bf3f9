package com.renrenix.junior1.util;

import android.graphics.Typeface;

import java.util.Arrays;
import java.util.List;

/**
 * 全局资源: 字体和记忆库
 */
public final class AppResources {

    /** 单词、词义和例句的字体 */
    public static Typeface wordTypeface;

    /** 音标的字体 */
    public static Typeface phoneticTypeface;

    /** 记忆库: 生词, 学习中, 模糊, 掌握, 熟练 */
    public static List queues = Arrays.asList(1, 2, 3, 4, 5);

}
