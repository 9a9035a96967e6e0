/*
 * Backend stand-in (see BackendStandIn): sign-in by SMS code, by WeChat and by a Huawei account
 * binding a phone, register, the image captcha, forgot password and improve info. The SMS gateway and the captcha are outside the app:
 * each code is made per phone, kept in the state ("smsCodes", "imageCodes") and printed, as the
 * gateway would text it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Base64;
import java.util.Random;

final class AuthEndpoints {

    private static final Random RANDOM = new Random();

    private AuthEndpoints() {
    }

    static void register(BackendStandIn backend) {
        JsonObject sms = codes(backend, "smsCodes");
        JsonObject images = codes(backend, "imageCodes");
        JsonObject resets = codes(backend, "resetCodes");
        // 是否要先输入图片验证码：同一手机号再次获取短信时需要
        backend.on("mobile/sms/v2/isInputRandCode.do", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("isNeed", sms.has(call.param("mobile")) ? "0" : "1");
            return answer;
        });
        // 旧版：是否要先输入图片验证码，由服务端的开关决定
        backend.on("mobile/sms/isInputRandCode.do", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("isNeed", backend.state.get("smsImageCheck").getAsBoolean() ? "0" : "1");
            return answer;
        });
        // 图片验证码
        backend.on("common/v2/randUceterImage.do", call -> {
            String code = digits(4);
            images.addProperty(call.param("mobile"), code);
            System.out.println("[captcha] " + call.param("mobile") + ": " + code);
            JsonObject answer = new JsonObject();
            answer.addProperty("base64Image", image(code));
            return answer;
        });
        // 发送短信验证码（带图片验证码时先核对）
        BackendStandIn.Endpoint sendSms = call -> {
            String mobile = call.param("mobile");
            if (call.param("randCode") != null && !take(images, mobile, call.param("randCode"))) {
                throw new BackendStandIn.Failure(1, "图片验证码错误");
            }
            if ("2".equals(call.param("type")) && backend.find("users", "validMobile", mobile) == null) {
                throw new BackendStandIn.Failure(1, "该手机号未注册");
            }
            String code = digits(6);
            sms.addProperty(mobile, code);
            System.out.println("[sms] " + mobile + ": 验证码 " + code);
            return null;
        };
        backend.on("mobile/sms/v3/sendUcenterSms.do", sendSms);
        backend.on("mobile/sms/v4/sendUcenterSms.do", sendSms);
        // 验证码登录：已注册的手机号登录，未注册的先注册
        backend.on("mobile/usercenter/v3/registerSaveForXiaoXue.do", call -> {
            String mobile = checkSms(sms, call);
            JsonObject user = backend.find("users", "validMobile", mobile);
            if (user == null) {
                user = addUser(backend, mobile, null);
            }
            return registerAnswer(backend, user, backend.signIn(user));
        });
        // 手机号 + 验证码 + 密码注册
        backend.on("mobile/usercenter/registerSaveForXiaoXue.do", call -> {
            if (backend.find("users", "validMobile", call.param("validMobile")) != null) {
                throw new BackendStandIn.Failure(1, "该手机号已注册");
            }
            String mobile = checkSms(sms, call);
            JsonObject user = addUser(backend, mobile, call.param("password"));
            return registerAnswer(backend, user, backend.signIn(user));
        });
        // 找回密码：核对短信验证码，发放改密码用的凭证
        backend.on("mobile/usercenter/checkPasswordCode.do", call -> {
            String mobile = checkSms(sms, call);
            String code = Long.toHexString(RANDOM.nextLong());
            resets.addProperty(mobile, code);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", code);
            return answer;
        });
        // 设置新密码：凭证（code）或短信验证码（smsCode）
        backend.on("mobile/usercenter/v2/updatePassword.do", call -> {
            String mobile = call.param("validMobile");
            JsonObject user = backend.find("users", "validMobile", mobile);
            boolean passed = call.param("code") != null ? take(resets, mobile, call.param("code"))
                    : take(sms, mobile, call.param("smsCode"));
            if (user == null || !passed) {
                throw new BackendStandIn.Failure(1, "验证码错误");
            }
            user.addProperty("password", call.param("password"));
            return null;
        });
        // 完善信息可选的标签
        backend.on("mobile/usercenter/remarkList.do", call -> {
            JsonObject answer = new JsonObject();
            answer.add("remarkList", backend.state.getAsJsonArray("remarks").deepCopy());
            return answer;
        });
        // 下级区域列表（parentCode 为空时为省份）
        backend.on("mobile/area/getAreaList.do", call -> {
            String parent = call.param("parentCode") == null ? "" : call.param("parentCode");
            JsonArray list = new JsonArray();
            for (JsonElement area : backend.state.getAsJsonArray("areas")) {
                if (area.getAsJsonObject().get("parentCode").getAsString().equals(parent)) {
                    list.add(area.deepCopy());
                }
            }
            return BackendStandIn.list(list);
        });
        // 全部区域：省、市、区县逐级嵌套
        backend.on("mobile/area/getAllArea.do", call -> {
            JsonObject answer = new JsonObject();
            answer.add("list", areaTree(backend, ""));
            return answer;
        });
        // 修改当前用户的信息（昵称、年级、地区、标签）
        backend.on("mobile/usercenter/v2/update.do", call -> {
            JsonObject user = backend.user(call);
            for (String field : new String[]{"nickName", "gradeCode", "provinceLogicCode", "cityLogicCode",
                    "countyLogicCode", "address", "remarkIds"}) {
                if (call.param(field) != null) {
                    user.addProperty(field, call.param(field));
                }
            }
            JsonObject grade = backend.find("grades", "code", call.param("gradeCode"));
            if (grade != null) {
                user.add("gradeName", grade.get("name"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("hasGifts", false);
            return answer;
        });
        // 微信登录：授权码换到的微信账号，没有则新建一个待绑定手机号的用户
        backend.on("login/loginWithWeixin.do", call -> {
            JsonObject user = backend.find("users", "weixinCode", call.param("code"));
            if (user == null) {
                user = addUser(backend, null, null);
                user.addProperty("weixinCode", call.param("code"));
            }
            return registerAnswer(backend, user, backend.signIn(user));
        });
        // 微信绑定前检查手机号：已绑定其他微信的提示
        backend.on("mobile/usercenter/checkMobile.do", call -> {
            JsonObject user = backend.find("users", "validMobile", call.param("validMobile"));
            JsonObject answer = new JsonObject();
            answer.addProperty("wxMessage", user != null && user.has("weixinCode") ? "该手机号已绑定其他微信账号" : "");
            return answer;
        });
        // 华为帐号绑定手机号：核对短信验证码，按手机号（其次华为帐号的 openId）找到用户，没有则新建，然后登录
        backend.on("login/saveHuaweiUser.do", call -> {
            JsonObject huawei = call.param("json") == null ? null : new Gson().fromJson(call.param("json"), JsonObject.class);
            if (huawei == null || !huawei.has("openId")) {
                throw new BackendStandIn.Failure(1, "华为帐号信息不完整");
            }
            String openId = huawei.get("openId").getAsString();
            String mobile = checkSms(sms, call);
            JsonObject user = backend.find("users", "validMobile", mobile);
            if (user != null && user.has("huaweiOpenId") && !user.get("huaweiOpenId").getAsString().equals(openId)) {
                throw new BackendStandIn.Failure(1, "该手机号已绑定其他华为帐号");
            }
            if (user == null) {
                user = backend.find("users", "huaweiOpenId", openId);
            }
            if (user == null) {
                user = addUser(backend, mobile, null);
                if (huawei.has("displayName")) {
                    user.add("nickName", huawei.get("displayName"));
                }
            }
            user.addProperty("huaweiOpenId", openId);
            user.addProperty("validMobile", mobile);
            return backend.signIn(user);
        });
        // 为当前用户绑定手机号
        backend.on("mobile/usercenter/bindMobile.do", call -> {
            JsonObject user = backend.user(call);
            String mobile = checkSms(sms, call);
            user.addProperty("validMobile", mobile);
            return registerAnswer(backend, user, backend.loginAnswer(user, call.session));
        });
    }

    /** The areas under the parent, each with its own (children) when it has any. */
    private static JsonArray areaTree(BackendStandIn backend, String parent) {
        JsonArray list = new JsonArray();
        for (JsonElement element : backend.state.getAsJsonArray("areas")) {
            JsonObject area = element.getAsJsonObject();
            if (area.get("parentCode").getAsString().equals(parent)) {
                JsonObject node = new JsonObject();
                node.add("name", area.get("name"));
                node.add("logicCode", area.get("logicCode"));
                JsonArray children = areaTree(backend, area.get("logicCode").getAsString());
                if (children.size() > 0) {
                    node.add("children", children);
                }
                list.add(node);
            }
        }
        return list;
    }

    /** The state's map of codes by phone, made when the seed has none. */
    private static JsonObject codes(BackendStandIn backend, String name) {
        if (!backend.state.has(name)) {
            backend.state.add(name, new JsonObject());
        }
        return backend.state.getAsJsonObject(name);
    }

    /** Whether the code is the one kept for the phone; a right code is used up. */
    private static boolean take(JsonObject codes, String mobile, String code) {
        if (mobile == null || !codes.has(mobile) || !codes.get(mobile).getAsString().equals(code)) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    /** The call's phone (validMobile) once its SMS code (smsCode) is right. */
    private static String checkSms(JsonObject sms, BackendStandIn.Call call) throws BackendStandIn.Failure {
        if (!take(sms, call.param("validMobile"), call.param("smsCode"))) {
            throw new BackendStandIn.Failure(1, "验证码错误");
        }
        return call.param("validMobile");
    }

    private static JsonObject addUser(BackendStandIn backend, String mobile, String password) {
        JsonArray users = backend.state.getAsJsonArray("users");
        JsonObject user = new JsonObject();
        user.addProperty("id", "U-" + (1001 + users.size()));
        user.addProperty("userName", mobile == null ? "wx" + (1001 + users.size()) : mobile);
        if (mobile != null) {
            user.addProperty("validMobile", mobile);
        }
        if (password != null) {
            user.addProperty("password", password);
        }
        user.addProperty("roleType", 1);
        users.add(user);
        return user;
    }

    /** RegisterSaveVO's shape: the session, what the user has filled in, the grades to choose. */
    private static JsonObject registerAnswer(BackendStandIn backend, JsonObject user, JsonObject login) {
        JsonObject answer = new JsonObject();
        answer.add("KEY-SESSIONID", login.get("KEY-SESSIONID"));
        for (String field : new String[]{"nickName", "gradeCode", "provinceLogicCode", "cityLogicCode", "countyLogicCode"}) {
            if (user.has(field)) {
                answer.add(field, user.get(field));
            }
        }
        if (user.has("address")) {
            answer.add("areaName", user.get("address"));
        }
        answer.add("list", backend.state.getAsJsonArray("grades").deepCopy());
        answer.add("gradeList", backend.state.getAsJsonArray("grades").deepCopy());
        answer.addProperty("needPhone", user.has("validMobile") ? 0 : 1);
        return answer;
    }

    static String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) {
            code.append(RANDOM.nextInt(10));
        }
        return code.toString();
    }

    /** The captcha picture: the code drawn on white, base64 PNG. */
    static String image(String code) {
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(code, 26, 30);
        g.dispose();
        return Base64.getEncoder().encodeToString(BackendStandIn.encode(image, "png"));
    }
}
