/*
 * Backend stand-in (see BackendStandIn): what the app's start calls - the privacy version, the
 * version check, sign-in by password and by session.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(BackendStandIn backend) {
        // 隐私政策版本
        backend.on("common/secretVersion.do", call -> {
            JsonObject answer = new JsonObject();
            answer.add("vesionCode", backend.state.get("secretVersion"));
            return answer;
        });
        // 渠道的最新版本：马甲包与正式包各自的版本
        backend.on("mobile/checkupdate/getMaxVersionFromCatch.do", call -> {
            JsonObject newest = null;
            for (JsonElement element : backend.state.getAsJsonArray("versions")) {
                JsonObject version = element.getAsJsonObject();
                if (version.get("majia").getAsString().equals(call.param("majia"))
                        && (newest == null || version.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                    newest = version;
                }
            }
            if (newest == null) {
                throw new BackendStandIn.Failure(1, "没有版本信息");
            }
            return newest.deepCopy();
        });
        // 安装包下载：版本的地址指向这里，内容是该版本的包（这里只是标明版本的数据）
        backend.onFiles("download/", call -> {
            for (JsonElement element : backend.state.getAsJsonArray("versions")) {
                JsonObject version = element.getAsJsonObject();
                if (version.get("mobileVersionUrl").getAsString().endsWith("/" + call.path)) {
                    StringBuilder apk = new StringBuilder();
                    while (apk.length() < 64 * 1024) {
                        apk.append("blessonstu ").append(version.get("mobileVersion").getAsString()).append('\n');
                    }
                    return apk.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
            throw new BackendStandIn.Failure(404, "no package " + call.path);
        });
        // 账号（用户名或手机号）+ 密码登录
        backend.on("login/login.do", call -> {
            String name = call.param("userName");
            JsonObject user = backend.find("users", "userName", name);
            if (user == null) {
                user = backend.find("users", "validMobile", name);
            }
            if (user == null) {
                throw new BackendStandIn.Failure(1, "账号不存在");
            }
            if (!user.get("password").getAsString().equals(call.param("password"))) {
                throw new BackendStandIn.Failure(1, "密码错误");
            }
            return backend.signIn(user);
        });
        // 用保存的session登录
        backend.on("login/loginWithSession.do", call -> backend.loginAnswer(backend.user(call), call.session));
    }
}
