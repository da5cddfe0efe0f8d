/*
 * Holds roll_count, a shared volatile counter that seeds every code CipherTab makes, so changing
 * it changes all codes.
 */
package com.xd.smartlock;

public class Constants {
    /** 服务器校验未通过的次数 */
    public static volatile int roll_count = 0;
}
