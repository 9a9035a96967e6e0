/*
 * Holds process-wide static payment settings: an inside-mode flag and a choice between two package
 * signatures, both replaced together through setAlipayInsideConfig. The package name and
 * signatures are fixed constants, and getters expose them to classes in the same package. The
 * fields are plain statics without synchronization, so a new setting only applies to reads made
 * after it.
 */
package com.meizu.alipay_sdk_wrapper;

public class AlipayInsideConfig {

    /**
     * Inside mode is on until a caller explicitly turns it off.
     */
    private static boolean sInsideModeEnable = true;
    /**
     * Starts false, so getPkgSign returns the release signature until engSign is set to true.
     */
    private static boolean sEngSign;

    private static final String MZ_PAY_PKG_NAME = "com.meizu.mznfcpay";
    private static final String MZ_PAY_PKG_SIGN =
        "aaa2b6bc16af3fe560eecf5c87b37b9bc20eda89624bc82ca18fff8dc81940dc8b759194176bf6fe07d261f4f0a3ccaf675fb54f97ca967c3d1616576f9510c851c26202cde13cd37f6570a5ae976f7a0f92925666f3ac8d5e5d338e5c48108821ebecb14b7bebda67b8c9c4a61936edc404bd3bb4318dd0061c9fe50c1b57dcac966927bb6e758a3ab921c4e095fda7cc28855e1370e017ec1a63c5dfde28d02434cea76c5d2cbe2804ff3f9c683b445fdb5f8b8969059cd9bac99e19eb3209e0b85dbe94f6a5256c432ab5c3a4433aeac124adf39a3b5bd4c0bbf66c894b86e3b23e066df5be04f4a8f9ed7ec864615c529f572a8b865072d7160085454dd3";

    private static final String MZ_PAY_PKG_SIGN_ENG =
        "9c780592ac0d5d381cdeaa65ecc8a6006e36480c6d7207b12011be50863aabe2b55d009adf7146d6f2202280c7cd4d7bdb26243b8a806c26b34b137523a49268224904dc01493e7c0acf1a05c874f69b037b60309d9074d24280e16bad2a8734361951eaf72a482d09b204b1875e12ac98c1aa773d6800b9eafde56d58bed8e8da16f9a360099c37a834a6dfedb7b6b44a049e07a269fccf2c5496f2cf36d64df90a3b8d8f34a3baab4cf53371ab27719b3ba58754ad0c53fc14e1db45d51e234fbbe93c9ba4edf9ce54261350ec535607bf69a2ff4aa07db5f7ea200d09a6c1b49e21402f89ed1190893aab5a9180f152e82f85a45753cf5fc19071c5eec827";

    /**
     * Both flags are always overwritten, so a caller that only wants to change one must pass the
     * current value of the other.
     */
    static void setAlipayInsideConfig(boolean whetherInsideEnable, boolean engSign) {
        sInsideModeEnable = whetherInsideEnable;
        sEngSign = engSign;
    }

    static boolean isInsideModeEnable() {
        return sInsideModeEnable;
    }

    /**
     * Each call picks the signature from the current flag, so changing the setting later affects
     * the very next call.
     */
    static String getPkgSign() {
        if (sEngSign) {
            return MZ_PAY_PKG_SIGN_ENG;
        } else {
            return MZ_PAY_PKG_SIGN;
        }
    }

    static String getPkgName() {
        return MZ_PAY_PKG_NAME;
    }

}
