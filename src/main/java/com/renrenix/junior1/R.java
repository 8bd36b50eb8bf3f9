package com.renrenix.junior1;

/**
 * 这个 类是自动生成的。不要修改 此类。
 */
public final class R {
}
