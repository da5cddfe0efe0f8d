/*
 * Folds roll_count and then every short of passwd, dt and param, in that order, into one number
 * below MOD, printed as eight digits.
 */
package com.xd.smartlock.cipher;

import com.xd.smartlock.Constants;

/** 动态密码生成 */
public class CipherTab {
    private static final long MOD = 99999989L; // prime
    private static final long[] TAB = {257, 613, 911, 389, 733, 151, 827, 467};

    /** 8 位数字密码：任一输入值或 roll_count 改变，密码随之改变 */
    public static String RollingCodeGenerate2(short[] passwd, short[] dt, short[] param) {
        long code = Constants.roll_count;
        int i = 0;
        for (short[] values : new short[][]{passwd, dt, param}) {
            for (short value : values) {
                // Multipliers cycle through TAB across all three arrays; code stays below MOD, so
                // code*911 fits in a long. With roll_count 0 and passwd {1, 2}: 0*257+1=1, then
                // 1*613+2=615, giving "00000615".
                code = (code * TAB[i++ % TAB.length] + value) % MOD;
            }
        }
        // Negative shorts can leave a negative remainder; floorMod brings it into 0..MOD-1.
        return String.format("%08d", Math.floorMod(code, MOD));
    }
}
