/*
 * Backend stand-in (see BackendStandIn): what the discovery tab, the class circle, push notices and
 * the consult page call - third-party programs, system messages (paged, read and click counts), the
 * student's IM groups and their members, the gift flags, the push client id and the consult short
 * links.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;

final class ClazzEndpoints {

    private static final int PAGE_SIZE = 10;

    private ClazzEndpoints() {
    }

    static void register(BackendStandIn backend) {
        // 班级群在聊天服务上的群名
        for (JsonElement element : backend.state.getAsJsonArray("imGroups")) {
            JsonObject group = element.getAsJsonObject();
            EMClient.getInstance().groupManager().nameGroup(group.get("groupId").getAsString(), group.get("groupName").getAsString());
        }
        // 发现页的第三方项目
        backend.on("mobile/third/v2/thirdProgramList.do", call -> {
            JsonObject answer = new JsonObject();
            answer.add("progList", backend.state.getAsJsonArray("thirdPrograms").deepCopy());
            return answer;
        });
        // 第三方项目详情：要打开的页面
        backend.on("mobile/third/thirdProgramDetail.do", call -> {
            JsonObject program = backend.find("thirdPrograms", "advertisementId", call.param("thirdProgId"));
            if (program == null) {
                throw new BackendStandIn.Failure(1, "项目不存在");
            }
            JsonObject answer = new JsonObject();
            answer.add("url", program.get("detailUrl"));
            return answer;
        });
        // 系统消息（新的在前，每页10条）；取到的消息记为已读
        backend.on("mobile/message/systemMessageList.do", call -> {
            String userId = backend.user(call).get("id").getAsString();
            JsonArray mine = new JsonArray();
            for (JsonElement element : backend.state.getAsJsonArray("systemMessages")) {
                if (element.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                    mine.add(element);
                }
            }
            int pageNo = Integer.parseInt(call.params.getOrDefault("pageNo", "0"));
            JsonArray list = new JsonArray();
            for (int i = mine.size() - 1 - pageNo * PAGE_SIZE; i >= 0 && list.size() < PAGE_SIZE; i--) {
                JsonObject message = mine.get(i).getAsJsonObject();
                message.addProperty("read", true);
                list.add(message.deepCopy());
            }
            JsonObject pager = new JsonObject();
            pager.addProperty("pageNo", pageNo);
            pager.addProperty("pageSize", PAGE_SIZE);
            pager.addProperty("totalCount", mine.size());
            pager.addProperty("totalPages", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            JsonObject answer = new JsonObject();
            answer.add("pager", pager);
            answer.add("list", list);
            return answer;
        });
        // 推送消息被点开的次数
        backend.on("mobile/message/incrClickCount.do", call -> {
            JsonObject message = backend.find("systemMessages", "id", call.param("systemMessageId"));
            if (message == null) {
                throw new BackendStandIn.Failure(1, "消息不存在");
            }
            message.addProperty("clickCount", message.get("clickCount").getAsInt() + 1);
            return new JsonObject();
        });
        // 个推的clientid，推送时按它找到用户的设备
        backend.on("login/updateToken.do", call -> {
            JsonObject user = backend.user(call);
            if (call.param("cid") == null || call.param("cid").isEmpty()) {
                throw new BackendStandIn.Failure(1, "cid不能为空");
            }
            user.addProperty("cid", call.param("cid"));
            return new JsonObject();
        });
        // 登录用户所在的班级群，以及未读的系统消息数
        backend.on("mobile/message/imGrouplist.do", call -> {
            String userId = backend.user(call).get("id").getAsString();
            int unread = 0;
            for (JsonElement element : backend.state.getAsJsonArray("systemMessages")) {
                JsonObject message = element.getAsJsonObject();
                if (message.get("userId").getAsString().equals(userId) && !message.get("read").getAsBoolean()) {
                    unread++;
                }
            }
            JsonObject answer = groupsOf(backend, userId);
            answer.addProperty("unreadCount", unread);
            return answer;
        });
        // 某个用户所在的班级群
        backend.on("mobile/message/findImGroupsByUser.do", call -> {
            backend.user(call);
            return groupsOf(backend, call.param("userId"));
        });
        // 班级群的成员
        backend.on("mobile/message/imGroupMembers.do", call -> {
            backend.user(call);
            JsonObject group = backend.find("imGroups", "klassId", call.param("klassId"));
            if (group == null) {
                throw new BackendStandIn.Failure(1, "班级不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : backend.state.getAsJsonArray("imMembers")) {
                if (element.getAsJsonObject().getAsJsonArray("groups").contains(group.get("groupId"))) {
                    list.add(element.deepCopy());
                }
            }
            return BackendStandIn.list(list);
        });
        // 是否还有没领取的礼包
        backend.on("mobile/usergift/queryGiftFlag.do", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("flag", giftsOf(backend, backend.user(call)).size() > 0 ? 1 : 0);
            return answer;
        });
        BackendStandIn.Endpoint gifts = call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("giftName", "新人礼包");
            answer.add("userGifts", giftsOf(backend, backend.user(call)));
            return answer;
        };
        backend.on("mobile/usergift/queryByUser.do", gifts);
        backend.on("mobile/usergift/v2/queryByUser.do", gifts);
        // 咨询页：把每个地址换成短链（同一地址总是同一短链）
        backend.on("weixinshorturl/weixinshorturl/batchConvertUrl.do", call -> {
            JsonArray urls = JsonParser.parseString(call.param("urlList")).getAsJsonArray();
            if (urls.size() == 0) {
                throw new BackendStandIn.Failure(1, "urlList不能为空");
            }
            JsonObject links = backend.state.getAsJsonObject("shortLinks");
            String url = urls.get(0).getAsString();
            if (!links.has(url)) {
                links.addProperty(url, "kc" + Integer.toString(links.size() + 1, 36));
            }
            JsonObject answer = new JsonObject();
            answer.add("shortUri", links.get(url));
            return answer;
        });
    }

    private static JsonObject groupsOf(BackendStandIn backend, String userId) {
        JsonObject member = backend.find("imMembers", "userId", userId);
        JsonArray list = new JsonArray();
        for (JsonElement element : backend.state.getAsJsonArray("imGroups")) {
            if (member != null && member.getAsJsonArray("groups").contains(element.getAsJsonObject().get("groupId"))) {
                list.add(element.deepCopy());
            }
        }
        return BackendStandIn.list(list);
    }

    private static JsonArray giftsOf(BackendStandIn backend, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement element : backend.state.getAsJsonArray("userGifts")) {
            JsonObject gift = element.getAsJsonObject();
            if (gift.get("userId").equals(user.get("id")) && !gift.get("taken").getAsBoolean()) {
                list.add(gift.deepCopy());
            }
        }
        return list;
    }
}
