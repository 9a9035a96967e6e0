/*
 * Backend stand-in (see BackendStandIn): what the mine tab calls - personal data (the avatar upload
 * on the file server's path, kept in the state's "images" and served at the address it answers;
 * gender, area), password and phone,
 * feedback, help address, parental supervision, personalised recommendations, account cancellation
 * and logout. Each change is stored on the user and comes back in the next login answer. SMS codes
 * sent to a phone are kept in the state's "smsCodes" (phone -> code), where the sign-in endpoints
 * keep theirs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

final class MineEndpoints {

    /** Fields of the user that the login answer carries beside the student. */
    private static final String[] LOGIN_FIELDS = {"cancellationLog", "eyehelp", "parental"};

    private MineEndpoints() {
    }

    static void register(BackendStandIn backend) {
        // 头像：文件服务器收下图片，答其路径；再把路径存到用户上
        backend.on("ocfile/image/user/uploadImage.do", call -> {
            String ext = call.param("extName");
            if (ext == null || call.files.get("file") == null) {
                throw new BackendStandIn.Failure(1, "没有上传文件");
            }
            JsonArray images = array(backend.state, "images");
            String path = "upload/" + (images.size() + 1) + "." + ext.trim();
            JsonObject image = new JsonObject();
            image.addProperty("path", path);
            image.addProperty("data", Base64.getEncoder().encodeToString(call.files.get("file")));
            images.add(image);
            JsonObject answer = new JsonObject();
            answer.addProperty("filePath", path);
            answer.addProperty("fileUrl", backend.state.get("fileServer").getAsString() + path);
            return answer;
        });
        // 文件服务器上存下的图片，按答出的地址提供
        backend.onFiles("ocfile/", call -> {
            for (JsonElement image : array(backend.state, "images")) {
                if (call.path.equals("ocfile/" + image.getAsJsonObject().get("path").getAsString())) {
                    return Base64.getDecoder().decode(image.getAsJsonObject().get("data").getAsString());
                }
            }
            throw new BackendStandIn.Failure(404, "no file " + call.path);
        });
        backend.on("mobile/usercenter/updateImagePath.do", call -> {
            JsonObject user = backend.user(call);
            String path = required(call, "imagePath");
            user.addProperty("imagePath", path);
            user.addProperty("absImagePath", backend.state.get("fileServer").getAsString() + path);
            return null;
        });
        backend.on("mobile/usercenter/updateGender.do", call -> {
            backend.user(call).addProperty("gender", Integer.parseInt(required(call, "gender")));
            return null;
        });
        // 地区：按编码找到省市县的名字，拼成地址
        backend.on("mobile/usercenter/updateArea.do", call -> {
            JsonObject user = backend.user(call);
            StringBuilder address = new StringBuilder();
            String parent = "";
            for (String field : new String[]{"provinceLogicCode", "cityLogicCode", "countyLogicCode"}) {
                String code = call.param(field);
                JsonObject area = code == null || code.isEmpty() ? null : backend.find("areas", "logicCode", code);
                if (area != null && !area.get("parentCode").getAsString().equals(parent)) {
                    area = null;
                }
                if (area == null && !field.equals("countyLogicCode")) {
                    throw new BackendStandIn.Failure(1, "地区不存在");
                }
                if (area != null) {
                    address.append(area.get("name").getAsString());
                    parent = code;
                }
                user.addProperty(field, code == null ? "" : code);
            }
            user.addProperty("address", address.toString());
            return null;
        });
        backend.on("mobile/usercenter/changePassword.do", call -> {
            JsonObject user = backend.user(call);
            if (!user.get("password").getAsString().equals(call.param("oldPassword"))) {
                throw new BackendStandIn.Failure(1, "原密码错误");
            }
            user.addProperty("password", required(call, "newPassword"));
            return null;
        });
        backend.on("mobile/usercenter/updateMobile.do", call -> {
            JsonObject user = backend.user(call);
            String mobile = required(call, "validMobile");
            checkSmsCode(backend, mobile, call.param("smsCode"));
            JsonObject other = backend.find("users", "validMobile", mobile);
            if (other != null && other != user) {
                throw new BackendStandIn.Failure(1, "该手机号已被绑定");
            }
            user.addProperty("validMobile", mobile);
            return null;
        });
        backend.on("mobile/userfeedback/saveUserFeedback.do", call -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", backend.user(call).get("id").getAsString());
            feedback.addProperty("type", required(call, "type"));
            feedback.addProperty("content", required(call, "content"));
            array(backend.state, "feedbacks").add(feedback);
            return null;
        });
        backend.on("common/getHelpUri.do", call -> {
            JsonObject answer = new JsonObject();
            answer.add("helpUri", backend.state.get("helpUri"));
            return answer;
        });
        backend.on("login/logout.do", call -> {
            backend.user(call);
            backend.signOut(call);
            return null;
        });
        registerParental(backend);
        registerCancellation(backend);
    }

    /** 家长管控：密码（设置、验证、修改）、学习时长、学习时段、购买权限；个性化推荐 */
    private static void registerParental(BackendStandIn backend) {
        backend.on("mobile/common/createParentalSupervisionCode.do", call -> {
            JsonObject user = backend.user(call);
            if (user.has("parentalCode")) {
                throw new BackendStandIn.Failure(1, "家长管控密码已设置");
            }
            user.addProperty("parentalCode", required(call, "code"));
            return null;
        });
        backend.on("mobile/common/checkParentalSupervisionCode.do", call -> {
            checkParentalCode(backend.user(call), call.param("code"));
            return result(true);
        });
        backend.on("mobile/common/changeParentalSupervisionCode.do", call -> {
            JsonObject user = backend.user(call);
            checkParentalCode(user, call.param("oldPwd"));
            user.addProperty("parentalCode", required(call, "pwd"));
            return result(true);
        });
        backend.on("mobile/common/changeParentalLearningTime.do", call ->
                setParental(backend.user(call), "learningTime", required(call, "learningTime")));
        backend.on("mobile/common/changeParentalLearningStatus.do", call ->
                setParental(backend.user(call), "learningStatus", required(call, "learningStatus")));
        backend.on("mobile/common/changeParentalOrderFlag.do", call ->
                setParental(backend.user(call), "orderFlag", required(call, "orderFlag")));
        backend.on("mobile/common/editPersonalizeType.do", call -> {
            JsonObject eyehelp = object(backend.user(call), "eyehelp");
            eyehelp.addProperty("personalizeStatus", Integer.parseInt(required(call, "status")));
            return result(true);
        });
    }

    /** 注销账号：绑定的手机号、短信验证码、提交（或因原因被拒）、撤销 */
    private static void registerCancellation(BackendStandIn backend) {
        backend.on("mobile/cancellation/cancellationMobile.do", call -> {
            JsonObject answer = new JsonObject();
            answer.add("mobile", backend.user(call).get("validMobile"));
            return answer;
        });
        // 注销用的短信验证码：只发往账号绑定的手机号，按手机号存下并打印（如短信网关发出）
        backend.on("mobile/cancellation/sendCancellationSMS.do", call -> {
            JsonObject user = backend.user(call);
            String mobile = required(call, "mobile");
            if (user.has("validMobile") && !mobile.equals(user.get("validMobile").getAsString())) {
                throw new BackendStandIn.Failure(1, "手机号与账号绑定的不一致");
            }
            String code = AuthEndpoints.digits(6);
            object(backend.state, "smsCodes").addProperty(mobile, code);
            System.out.println("[sms] " + mobile + ": 验证码 " + code);
            return result(true);
        });
        backend.on("mobile/cancellation/cancellation.do", call -> {
            JsonObject user = backend.user(call);
            String mobile = required(call, "validMobile");
            if (user.has("validMobile") && !mobile.equals(user.get("validMobile").getAsString())) {
                throw new BackendStandIn.Failure(1, "手机号与账号绑定的不一致");
            }
            checkSmsCode(backend, mobile, call.param("validCode"));
            JsonObject answer = new JsonObject();
            if (user.has("cancellationRefusals")) {
                answer.add("failMassage", user.get("cancellationRefusals").deepCopy());
                return answer;
            }
            user.addProperty("validMobile", mobile);
            JsonObject log = object(user, "cancellationLog");
            log.addProperty("id", "C-" + (array(backend.state, "cancellations").size() + 1));
            log.addProperty("status", 2);
            log.addProperty("createTime", System.currentTimeMillis());
            array(backend.state, "cancellations").add(log.get("id"));
            answer.add("cancellationId", log.get("id"));
            answer.addProperty("cancellationDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            return answer;
        });
        backend.on("mobile/cancellation/revokeCancellation.do", call -> {
            JsonObject log = object(backend.user(call), "cancellationLog");
            String id = required(call, "cancellationId");
            if (!log.has("id") || !id.equals(log.get("id").getAsString()) || log.get("status").getAsInt() != 2) {
                throw new BackendStandIn.Failure(1, "没有可撤销的注销申请");
            }
            log.addProperty("status", 0);
            return result(true);
        });
    }

    /** The login answer's parts kept on the user: cancellation log, eye help, parental settings. */
    static void addToLoginAnswer(JsonObject answer, JsonObject student) {
        for (String field : LOGIN_FIELDS) {
            JsonElement value = student.remove(field);
            if (value != null) {
                answer.add(field, value);
            }
        }
        answer.addProperty("parentalStatus", student.remove("parentalCode") == null ? "0" : "1");
        student.remove("cancellationRefusals");
    }

    private static JsonObject setParental(JsonObject user, String field, String value) {
        object(user, "parental").addProperty(field, Integer.parseInt(value));
        return result(true);
    }

    private static void checkParentalCode(JsonObject user, String code) throws BackendStandIn.Failure {
        if (!user.has("parentalCode") || !user.get("parentalCode").getAsString().equals(code)) {
            throw new BackendStandIn.Failure(1, "家长管控密码错误");
        }
    }

    private static void checkSmsCode(BackendStandIn backend, String mobile, String code) throws BackendStandIn.Failure {
        JsonObject codes = object(backend.state, "smsCodes");
        if (code == null || !codes.has(mobile) || !codes.get(mobile).getAsString().equals(code)) {
            throw new BackendStandIn.Failure(1, "验证码错误");
        }
        codes.remove(mobile);
    }

    private static String required(BackendStandIn.Call call, String name) throws BackendStandIn.Failure {
        String value = call.param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new BackendStandIn.Failure(1, "缺少参数" + name);
        }
        return value.trim();
    }

    private static JsonObject result(boolean result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        return answer;
    }

    private static JsonObject object(JsonObject parent, String name) {
        if (!parent.has(name)) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }

    private static JsonArray array(JsonObject parent, String name) {
        if (!parent.has(name)) {
            parent.add(name, new JsonArray());
        }
        return parent.getAsJsonArray(name);
    }
}
