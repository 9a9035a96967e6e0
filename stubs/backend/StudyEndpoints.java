/*
 * Backend stand-in (see BackendStandIn): the study center - the signed-in student's products with
 * their classes, topics and lessons (studyProducts in data.json), the lives, each lesson's study
 * call (recorded in studyProgress, which the lessons and the topic report then show), the video
 * watch time, the live roll call, answers and the evaluation after class.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class StudyEndpoints {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] GROUP_LABEL = {"", "直播课", "导师课", "学习资料", "测试", "作业", "课后答疑"};

    private StudyEndpoints() {
    }

    static void register(BackendStandIn backend) {
        // 我的课程：学生所购产品及其教学班、当前主题和各类活动
        backend.on("mobile/study/productList.do", call -> {
            JsonObject user = backend.user(call);
            JsonArray list = new JsonArray();
            for (JsonObject product : products(backend, user)) {
                JsonObject bean = new JsonObject();
                for (String field : new String[]{"productId", "productName", "specialtyName", "isShow"}) {
                    bean.add(field, product.get(field));
                }
                JsonArray trains = new JsonArray();
                for (JsonElement train : product.getAsJsonArray("trains")) {
                    trains.add(train(backend, call.base, user, train.getAsJsonObject()));
                }
                bean.add("mobileStudentTrainVO", trains);
                list.add(bean);
            }
            return BackendStandIn.list(list);
        });
        // 我的直播：学生各教学班的直播活动
        backend.on("mobile/study/studentLiveList.do", call -> {
            JsonObject user = backend.user(call);
            JsonArray list = new JsonArray();
            for (JsonObject[] found : activities(backend, user)) {
                JsonObject activity = found[2];
                if (!activity.has("live")) {
                    continue;
                }
                JsonObject live = activity.getAsJsonObject("live");
                JsonObject teacher = backend.find("studyTeachers", "id", live.get("teacherId").getAsString());
                LocalDateTime start = LocalDateTime.parse(activity.get("startTime").getAsString(), FORMAT);
                LocalDateTime end = LocalDateTime.parse(activity.get("endTime").getAsString(), FORMAT);
                boolean starting = live.get("isLive").getAsBoolean();
                JsonObject entity = new JsonObject();
                entity.add("id", activity.get("activityId"));
                entity.add("name", activity.get("activityName"));
                entity.add("trainId", found[0].get("trainId"));
                entity.add("trainName", found[0].get("trainName"));
                entity.add("userTrainId", found[0].get("userTrainId"));
                entity.add("trainTopicId", found[1].get("trainTopicId"));
                entity.add("specialtyName", found[0].get("specialtyName"));
                entity.add("startTime", activity.get("startTime"));
                entity.add("endTime", activity.get("endTime"));
                entity.add("teacherId", teacher.get("id"));
                entity.add("teacherNickName", teacher.get("nickName"));
                entity.add("teacherImage", teacher.get("absImagePath"));
                entity.addProperty("starting", starting);
                entity.addProperty("unStarting", !starting && LocalDateTime.now().isBefore(start));
                entity.addProperty("ending", !starting && !LocalDateTime.now().isBefore(start));
                entity.addProperty("unEnding", !entity.get("ending").getAsBoolean());
                entity.addProperty("weekLabel", WEEK[start.getDayOfWeek().getValue() - 1]);
                entity.addProperty("timeLabel", start.toLocalTime() + "-" + end.toLocalTime());
                list.add(entity);
            }
            return BackendStandIn.list(list);
        });
        // 课程（主题）详情
        backend.on("mobile/study/v2/trainDetail.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject train = trainOf(backend, user, call.param("trainId"));
            JsonObject detail = new JsonObject();
            detail.add("trainId", train.get("trainId"));
            detail.add("trainName", train.get("trainName"));
            detail.add("lecturerTeachers", teachers(backend, train));
            detail.add("assistantTeacher", backend.find("studyTeachers", "id", train.get("assistantTeacherId").getAsString()));
            JsonArray topics = new JsonArray();
            JsonArray indexList = new JsonArray();
            int index = 0;
            for (JsonElement element : train.getAsJsonArray("topics")) {
                JsonObject topic = detailTopic(backend, call.base, user, train, element.getAsJsonObject());
                topics.add(topic);
                JsonObject entry = new JsonObject();
                entry.addProperty("index", ++index);
                entry.add("name", topic.get("trainTopicName"));
                indexList.add(entry);
                if (topic.get("published").getAsBoolean()) {
                    detail.addProperty("currentIndex", index - 1);
                }
            }
            detail.add("topicList", topics);
            detail.add("indexList", indexList);
            detail.addProperty("indexInterval", 10);
            JsonObject answer = new JsonObject();
            answer.add("object", detail);
            return answer;
        });
        // 刷新单个主题（回到课程页时）
        backend.on("mobile/study/v1/trainTopicDetails.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject train = trainOf(backend, user, call.param("trainId"));
            for (JsonElement topic : train.getAsJsonArray("topics")) {
                if (topic.getAsJsonObject().get("trainTopicId").getAsString().equals(call.param("trainTopicId"))) {
                    JsonObject answer = new JsonObject();
                    answer.add("trainTopicDetails", detailTopic(backend, call.base, user, train, topic.getAsJsonObject()));
                    return answer;
                }
            }
            throw new BackendStandIn.Failure(1, "没有找到该主题");
        });
        // 学习报告：网页，列出该学生在主题下各活动的学习记录（报告页用用户教学班id和学生id取）
        backend.onFiles("mobile/study/report.do", call -> {
            StringBuilder rows = new StringBuilder();
            for (JsonElement record : backend.state.getAsJsonArray("studyProgress")) {
                JsonObject r = record.getAsJsonObject();
                if (r.get("userTrainId").getAsString().equals(call.param("userTrainId"))
                        && r.get("studentId").getAsString().equals(call.param("studentId"))
                        && r.get("trainTopicId").getAsString().equals(call.param("trainTopicId"))) {
                    rows.append("<tr><td>").append(r.get("activityName").getAsString()).append("</td><td>")
                            .append(r.get("times").getAsInt()).append("</td><td>")
                            .append(r.get("length").getAsInt()).append("</td></tr>\n");
                }
            }
            return BackendStandIn.page("学习报告", rows.length() == 0 ? "<p>还没有学习记录</p>\n"
                    : "<table>\n<tr><th>学习内容</th><th>学习次数</th><th>观看时长（秒）</th></tr>\n" + rows + "</table>\n");
        });
        // 直播首页：是否正在直播、房间、当前用户和课堂状态
        backend.on("mobile/study/activity/live/index.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject[] found = activity(backend, user, call.param("trainActivityId"));
            JsonObject live = found[2].getAsJsonObject("live");
            JsonObject answer = new JsonObject();
            answer.add("isLive", live.get("isLive"));
            answer.add("liveServiceType", live.get("liveServiceType"));
            answer.add("liveUrl", live.get("liveUrl"));
            answer.add("trainId", found[0].get("trainId"));
            answer.add("userTrainId", found[0].get("userTrainId"));
            answer.add("trainActivityId", found[2].get("activityId"));
            answer.add("klassDuration", live.get("klassDuration"));
            answer.add("studentLiveState", live.get("studentLiveState"));
            answer.addProperty("studentLiveId", "SL-" + user.get("id").getAsString() + "-" + found[2].get("activityId").getAsString());
            // 学生在直播间里的编号：各学生一个（用户在用户表中的序号）
            JsonArray users = backend.state.getAsJsonArray("users");
            int index = 0;
            while (users.get(index) != user) {
                index++;
            }
            answer.addProperty("studentIndex", 1001 + index);
            // 小红花由老师在课上经消息服务器送出
            answer.addProperty("studentScore", 0);
            JsonObject room = new JsonObject();
            room.add("roomNumber", live.get("roomNumber"));
            room.add("studentClientToken", live.get("studentClientToken"));
            room.add("subject", live.get("subject"));
            answer.add("liveRoom", room);
            JsonObject nowUser = new JsonObject();
            nowUser.add("id", user.get("id"));
            nowUser.add("userName", user.get("userName"));
            nowUser.add("nickName", user.get("nickName"));
            nowUser.add("absImagePath", user.get("absImagePath"));
            nowUser.add("organizationCode", user.get("organizationCode"));
            nowUser.add("roleType", user.get("roleType"));
            nowUser.add("trainId", found[0].get("trainId"));
            nowUser.add("trainTopicId", found[1].get("trainTopicId"));
            nowUser.add("klassId", found[0].get("klassId"));
            answer.add("nowUser", nowUser);
            JsonObject status = new JsonObject();
            status.addProperty("state", live.get("isLive").getAsBoolean() ? 2 : 1);
            status.add("trainActivityId", found[2].get("activityId"));
            answer.add("liveStatus", status);
            return answer;
        });
        // 直播学习（回顾）：记录学习，给出回顾视频
        backend.on("mobile/study/activity/live/study.do", call -> {
            JsonObject[] found = study(backend, call, "live");
            JsonObject live = found[2].getAsJsonObject("live");
            JsonArray list = new JsonArray();
            JsonArray replays = live.has("replays") ? live.getAsJsonArray("replays") : new JsonArray();
            for (JsonElement replay : replays) {
                JsonObject entry = new JsonObject();
                entry.add("name", replay.getAsJsonObject().get("videoName"));
                entry.addProperty("resourceUrl", replay.getAsJsonObject().get("host").getAsString() + "/" + replay.getAsJsonObject().get("videoNumber").getAsString());
                list.add(entry);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.add("videoList", replays.deepCopy());
            answer.add("liveServiceType", live.get("liveServiceType"));
            return answer;
        });
        // 点播、微课、图文资料、导师课：记录学习，给出资源地址
        for (String kind : new String[]{"video", "micro", "etext", "expert"}) {
            backend.on("mobile/study/activity/" + kind + "/study.do", call -> {
                JsonObject[] found = study(backend, call, kind);
                JsonObject object = new JsonObject();
                object.add("activityType", found[2].get("activityType"));
                object.add("resourceUrl", found[2].get("resourceUrl"));
                object.addProperty("studentResourceId", "SR-" + backend.user(call).get("id").getAsString() + "-" + found[2].get("activityId").getAsString());
                object.add("trainActivityId", found[2].get("activityId"));
                object.add("trainActivityName", found[2].get("activityName"));
                object.add("trainId", found[0].get("trainId"));
                object.add("trainName", found[0].get("trainName"));
                object.add("trainTopicId", found[1].get("trainTopicId"));
                object.add("userTrainId", found[0].get("userTrainId"));
                JsonObject answer = new JsonObject();
                answer.add("object", object);
                return answer;
            });
        }
        // 视频观看时长：累加到该活动的学习记录
        backend.on("mobile/study/activity/video/change.do", call -> {
            JsonObject record = record(backend, call, activity(backend, backend.user(call), call.param("trainActivityId")), "video");
            record.addProperty("position", Integer.parseInt(call.param("position")));
            record.addProperty("length", record.get("length").getAsInt() + Integer.parseInt(call.param("length")));
            return new JsonObject();
        });
        // 直播点名签到
        backend.on("mobile/study/activity/live/roll/updateRollState.do", call -> {
            JsonObject user = backend.user(call);
            activity(backend, user, call.param("trainActivityId"));
            if (call.param("teacherLiveRollId") == null || call.param("teacherLiveRollId").isEmpty()) {
                throw new BackendStandIn.Failure(1, "没有这次点名");
            }
            backend.state.getAsJsonArray("liveRolls").add(kept(call, user));
            return new JsonObject();
        });
        // 直播答题：老师发题后学生取题（不含答案），记下取题时间
        backend.on("mobile/study/activity/live/test/acceptQuestionFrag.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject question = question(backend, call);
            JsonObject accepted = kept(call, user);
            accepted.addProperty("acceptTime", System.currentTimeMillis());
            backend.state.getAsJsonArray("liveAnswers").add(accepted);
            JsonObject shown = question.deepCopy();
            shown.remove("answerJson");
            JsonObject answer = new JsonObject();
            answer.add("question", shown);
            return answer;
        });
        // 直播答题：提交答案，判对错，用时从取题算起
        backend.on("mobile/study/activity/live/test/submitAnswer.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject question = question(backend, call);
            JsonObject accepted = null;
            for (JsonElement element : backend.state.getAsJsonArray("liveAnswers")) {
                JsonObject a = element.getAsJsonObject();
                if (a.get("studentId").equals(user.get("id")) && a.get("examQuestionId").getAsString().equals(call.param("examQuestionId"))) {
                    accepted = a;
                }
            }
            if (accepted == null) {
                throw new BackendStandIn.Failure(1, "还没有收到这道题");
            }
            call.params.forEach(accepted::addProperty);
            accepted.addProperty("id", "SLT-" + user.get("id").getAsString() + "-" + question.get("id").getAsString());
            JsonObject test = new JsonObject();
            test.addProperty("duration", (System.currentTimeMillis() - accepted.get("acceptTime").getAsLong()) / 1000);
            test.addProperty("isCorrect", question.get("answerJson").getAsString().equals(call.param("answerJson")));
            accepted.add("result", test);
            JsonObject answer = new JsonObject();
            answer.add("studentLiveTestId", accepted.get("id"));
            answer.add("studentLiveTestVO", test);
            return answer;
        });
        // 评价标签
        backend.on("mobile/study/activity/live/teachercomment/commentTagList.do",
                call -> backend.state.getAsJsonObject("liveCommentTags").deepCopy());
        // 提交评价
        backend.on("mobile/study/activity/live/teachercomment/create.do", call -> {
            JsonObject user = backend.user(call);
            activity(backend, user, call.param("trainActivityId"));
            backend.state.getAsJsonArray("liveComments").add(kept(call, user));
            return new JsonObject();
        });
    }

    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The user's products. */
    private static List<JsonObject> products(BackendStandIn backend, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement product : backend.state.getAsJsonArray("studyProducts")) {
            if (product.getAsJsonObject().getAsJsonArray("studentIds").contains(user.get("id"))) {
                list.add(product.getAsJsonObject());
            }
        }
        return list;
    }

    /** Each activity of the user's classes as {train, topic, activity}. */
    private static List<JsonObject[]> activities(BackendStandIn backend, JsonObject user) {
        List<JsonObject[]> list = new ArrayList<>();
        for (JsonObject product : products(backend, user)) {
            for (JsonElement train : product.getAsJsonArray("trains")) {
                for (JsonElement topic : train.getAsJsonObject().getAsJsonArray("topics")) {
                    for (JsonElement activity : topic.getAsJsonObject().getAsJsonArray("activities")) {
                        list.add(new JsonObject[]{train.getAsJsonObject(), topic.getAsJsonObject(), activity.getAsJsonObject()});
                    }
                }
            }
        }
        return list;
    }

    private static JsonObject[] activity(BackendStandIn backend, JsonObject user, String id) throws BackendStandIn.Failure {
        for (JsonObject[] found : activities(backend, user)) {
            if (found[2].get("activityId").getAsString().equals(id)) {
                return found;
            }
        }
        throw new BackendStandIn.Failure(1, "没有找到该学习活动");
    }

    private static JsonObject trainOf(BackendStandIn backend, JsonObject user, String trainId) throws BackendStandIn.Failure {
        for (JsonObject product : products(backend, user)) {
            for (JsonElement train : product.getAsJsonArray("trains")) {
                if (train.getAsJsonObject().get("trainId").getAsString().equals(trainId)) {
                    return train.getAsJsonObject();
                }
            }
        }
        throw new BackendStandIn.Failure(1, "没有找到该教学班");
    }

    /** A study call: the activity must be the user's; its study is recorded. */
    private static JsonObject[] study(BackendStandIn backend, BackendStandIn.Call call, String kind) throws BackendStandIn.Failure {
        JsonObject[] found = activity(backend, backend.user(call), call.param("trainActivityId"));
        JsonObject record = record(backend, call, found, kind);
        record.addProperty("times", record.get("times").getAsInt() + 1);
        return found;
    }

    /** The user's study record of the activity, made at its first call. */
    private static JsonObject record(BackendStandIn backend, BackendStandIn.Call call, JsonObject[] found, String kind) throws BackendStandIn.Failure {
        String studentId = backend.user(call).get("id").getAsString();
        JsonObject r = backend.find("studyProgress", "studentId", studentId, "trainActivityId", found[2].get("activityId").getAsString());
        if (r != null) {
            return r;
        }
        r = new JsonObject();
        r.addProperty("studentId", studentId);
        r.add("userTrainId", found[0].get("userTrainId"));
        r.add("trainTopicId", found[1].get("trainTopicId"));
        r.add("trainActivityId", found[2].get("activityId"));
        r.add("activityName", found[2].get("activityName"));
        r.addProperty("kind", kind);
        r.addProperty("times", 0);
        r.addProperty("length", 0);
        r.addProperty("position", 0);
        backend.state.getAsJsonArray("studyProgress").add(r);
        return r;
    }

    private static boolean studied(BackendStandIn backend, JsonObject user, JsonObject activity) {
        return backend.find("studyProgress", "studentId", user.get("id").getAsString(),
                "trainActivityId", activity.get("activityId").getAsString()) != null;
    }

    /** The class's live question the request names. */
    private static JsonObject question(BackendStandIn backend, BackendStandIn.Call call) throws BackendStandIn.Failure {
        JsonObject question = backend.find("liveQuestions", "id", call.param("examQuestionId"));
        if (question == null || !question.get("trainId").getAsString().equals(call.param("trainId"))) {
            throw new BackendStandIn.Failure(1, "没有这道题");
        }
        return question;
    }

    /** The request's fields, kept with the student's id. */
    private static JsonObject kept(BackendStandIn.Call call, JsonObject user) {
        JsonObject kept = new JsonObject();
        call.params.forEach(kept::addProperty);
        kept.add("studentId", user.get("id"));
        return kept;
    }

    private static JsonArray teachers(BackendStandIn backend, JsonObject train) {
        JsonArray teachers = new JsonArray();
        for (JsonElement id : train.getAsJsonArray("lecturerTeacherIds")) {
            teachers.add(backend.find("studyTeachers", "id", id.getAsString()).deepCopy());
        }
        return teachers;
    }

    /** A class as UserTrainEntity: its teachers and its current (last published) topic. */
    private static JsonObject train(BackendStandIn backend, String base, JsonObject user, JsonObject train) {
        JsonObject entity = new JsonObject();
        for (String field : new String[]{"trainId", "trainName", "specialtyName", "published", "isShow"}) {
            entity.add(field, train.get(field));
        }
        entity.add("lecturerTeachers", teachers(backend, train));
        for (JsonElement topic : train.getAsJsonArray("topics")) {
            if (topic.getAsJsonObject().get("published").getAsBoolean()) {
                entity.add("currentTopic", topic(backend, base, user, train, topic.getAsJsonObject()));
                entity.add("currentTopicStartTime", topic.getAsJsonObject().get("trainTopicStartTime"));
                entity.add("currentTopicEndTime", topic.getAsJsonObject().get("trainTopicEndTime"));
            }
        }
        return entity;
    }

    /**
     * A topic with its activities grouped by type and the user's studied count; its report's
     * address is on the base the app called.
     */
    private static JsonObject topic(BackendStandIn backend, String base, JsonObject user, JsonObject train, JsonObject topic) {
        JsonObject entity = new JsonObject();
        for (String field : new String[]{"trainTopicId", "trainTopicName", "published", "trainTopicStartTime", "trainTopicEndTime"}) {
            entity.add(field, topic.get(field));
        }
        JsonArray flat = flat(topic, backend, user, train);
        JsonArray groups = new JsonArray();
        int finished = 0;
        for (int type = 1; type < GROUP_LABEL.length; type++) {
            JsonArray list = new JsonArray();
            int unfinished = 0;
            for (JsonElement activity : flat) {
                if (activity.getAsJsonObject().get("groupType").getAsInt() == type) {
                    list.add(activity);
                    unfinished += activity.getAsJsonObject().get("finished").getAsBoolean() ? 0 : 1;
                }
            }
            if (list.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("groupType", type);
                group.addProperty("groupTypeLabel", GROUP_LABEL[type]);
                group.addProperty("published", true);
                group.addProperty("unSubmitCount", unfinished);
                group.add("mobileActivityVOList", list);
                groups.add(group);
            }
        }
        for (JsonElement activity : flat) {
            finished += activity.getAsJsonObject().get("finished").getAsBoolean() ? 1 : 0;
        }
        entity.addProperty("hasActivity", flat.size() > 0);
        entity.addProperty("totalCount", flat.size());
        entity.addProperty("finishedCount", finished);
        entity.addProperty("unSubmitCount", flat.size() - finished);
        entity.addProperty("reportFlag", finished > 0 ? 1 : 0);
        entity.addProperty("reportUri", base + "mobile/study/report.do?userTrainId="
                + train.get("userTrainId").getAsString() + "&trainTopicId=" + topic.get("trainTopicId").getAsString()
                + "&studentId=" + user.get("id").getAsString());
        entity.add("mobileActivityGroupVOList", groups.size() > 0 ? groups : null);
        return entity;
    }

    /** A topic as UserTrainDetailTopicEntity: its activities in one list. */
    private static JsonObject detailTopic(BackendStandIn backend, String base, JsonObject user, JsonObject train, JsonObject topic) {
        JsonObject entity = topic(backend, base, user, train, topic);
        entity.remove("mobileActivityGroupVOList");
        entity.add("activityList", flat(topic, backend, user, train));
        return entity;
    }

    /** The topic's activities as UserTrainActivityEntity, finished once studied. */
    private static JsonArray flat(JsonObject topic, BackendStandIn backend, JsonObject user, JsonObject train) {
        JsonArray list = new JsonArray();
        for (JsonElement element : topic.getAsJsonArray("activities")) {
            JsonObject activity = element.getAsJsonObject();
            JsonObject entity = new JsonObject();
            for (String field : new String[]{"activityId", "activityName", "activityType", "groupType"}) {
                entity.add(field, activity.get(field));
            }
            entity.add("startTime", (activity.has("startTime") ? activity : topic).get(activity.has("startTime") ? "startTime" : "trainTopicStartTime"));
            entity.add("trainId", train.get("trainId"));
            entity.addProperty("groupName", GROUP_LABEL[activity.get("groupType").getAsInt()]);
            entity.addProperty("published", !activity.has("published") || activity.get("published").getAsBoolean());
            entity.addProperty("finished", studied(backend, user, activity));
            list.add(entity);
        }
        return list;
    }
}
