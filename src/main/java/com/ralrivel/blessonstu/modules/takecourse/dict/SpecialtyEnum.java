/*
 * Lists ten subjects, each with a two-digit string code, a display name and a color resource.
 * parse resolves a code string to its constant.
 */
package com.ralrivel.blessonstu.modules.takecourse.dict;

import com.ralrivel.blessonstu.R;

public enum SpecialtyEnum {
    /**
     * 专业枚举
     */
    YW("01", "语文", R.color.specialty_yw_color),
    SX("02", "数学", R.color.specialty_sx_color),
    YY("03", "英语", R.color.specialty_yy_color),
    WL("04", "物理", R.color.specialty_wl_color),
    HX("05", "化学", R.color.specialty_hx_color),
    ZZ("06", "政治", R.color.specialty_zz_color),
    LS("07", "历史", R.color.specialty_ls_color),
    DL("08", "地理", R.color.specialty_dl_color),
    SW("09", "生物", R.color.specialty_sw_color),
    KX("10", "科学", R.color.specialty_kx_color);

    /**
     * Zero-padded code from "01" to "10", matching the literals that parse checks.
     */
    private String label;
    private String value;
    /**
     * A color resource id, not an ARGB value; it must be resolved through the app's Resources
     * before it is drawn.
     */
    private int colorId;

    SpecialtyEnum(String label, String value, int colorId) {
        this.label = label;
        this.value = value;
        this.colorId = colorId;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getColorId() {
        return colorId;
    }

    /**
     * The String switch matches by equals, so only exact codes hit. "1", " 01" or any unknown code
     * returns null, and a null argument throws NullPointerException.
     */
    public static SpecialtyEnum parse(String enumIndex) {
        SpecialtyEnum e = null;
        switch (enumIndex) {
            case "01":
                e = YW;
                break;
            case "02":
                e = SX;
                break;
            case "03":
                e = YY;
                break;
            case "04":
                e = WL;
                break;
            case "05":
                e = HX;
                break;
            case "06":
                e = ZZ;
                break;
            case "07":
                e = LS;
                break;
            case "08":
                e = DL;
                break;
            case "09":
                e = SW;
                break;
            case "10":
                e = KX;
                break;
        }
        return e;
    }
}
