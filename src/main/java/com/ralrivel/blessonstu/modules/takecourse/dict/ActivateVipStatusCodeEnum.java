/*
 * Maps the numeric result codes of a VIP activation request to named constants, each carrying its
 * code and a fixed message. parse turns a raw code back into its constant.
 */
package com.ralrivel.blessonstu.modules.takecourse.dict;

public enum ActivateVipStatusCodeEnum {
    /**
     * 0,"成功"
     * 224,"教学班不存在！"
     * 225,"验证码不正确! "
     * 226,"卡密输入有误,请重新输入! "
     * 227,"对不起,该预约卡不可用！"
     * 228,"该卡已激活,请重新输入!"
     * 229,"对不起，该激活卡不属于当前校区，请重新输入！"
     */

    Success(0, "成功"),
    TrainNotFound(224, "教学班不存在！"),
    VerifyCodeError(225, "验证码不正确! "),
    InviteNotFound(226, "卡密输入有误,请重新输入! "),
    InviteIsDisable(227, "对不起,该预约卡不可用！"),
    InviteIsUsed(228, "该卡已激活,请重新输入!"),
    StudentOrganizationError(229, "对不起，该激活卡不属于当前校区，请重新输入！");
    /**
     * The numeric code, for example 226 for InviteNotFound.
     */
    private int label;
    /**
     * The message text paired with the code.
     */
    private String value;

    ActivateVipStatusCodeEnum(int label, String value) {
        this.label = label;
        this.value = value;
    }

    public int getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }


    /**
     * Looks the code up with a switch over the seven known codes. Any other value, such as 1 or
     * 230, leaves e null, so callers must handle a null result.
     */
    public static ActivateVipStatusCodeEnum parse(int enumIndex) {
        ActivateVipStatusCodeEnum e = null;
        switch (enumIndex) {
            case 0:
                e = Success;
                break;
            case 224:
                e = TrainNotFound;
                break;
            case 225:
                e = VerifyCodeError;
                break;
            case 226:
                e = InviteNotFound;
                break;
            case 227:
                e = InviteIsDisable;
                break;
            case 228:
                e = InviteIsUsed;
                break;
            case 229:
                e = StudentOrganizationError;
                break;
        }
        return e;
    }
}
