/*
 * Backend stand-in (see BackendStandIn): exams (info, start, submit, statistics, analysis), homework
 * (detail, save) and the file upload. Papers and their right answers come from data.json; starting
 * an exam records the start, a submitted paper is scored against the right answers, and homework
 * keeps each student's submitted versions and the uploaded files, which the stand-in then serves;
 * and the online document viewer that homework documents other than .txt open in.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class PracticeEndpoints {

    private PracticeEndpoints() {
    }

    static void register(BackendStandIn backend) {
        // 存下的文件（种子里作业的题目和图片、上传的文件），按其路径提供
        Map<String, byte[]> files = new HashMap<>();
        for (Map.Entry<String, JsonElement> file : backend.state.getAsJsonObject("homeworkFiles").entrySet()) {
            files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
        }
        backend.onFiles("files/", call -> {
            if (!files.containsKey(call.path)) {
                throw new BackendStandIn.Failure(404, "no file " + call.path);
            }
            return files.get(call.path);
        });
        // 在线文档查看页（作业文档不是 .txt 时）：不渲染文档，只标明并链接它
        backend.onFiles("docview/", call -> {
            String document = call.param("furl");
            if (document == null || document.isEmpty()) {
                throw new BackendStandIn.Failure(404, "no document");
            }
            String path = URI.create(document).getPath();
            String link = document.replace("&", "&amp;").replace("\"", "&quot;");
            return BackendStandIn.page(backend.nameOf(path.substring(1)), "<p><a href=\"" + link + "\">"
                    + path.substring(path.lastIndexOf('/') + 1) + "</a></p>\n");
        });
        // 课程内考试的信息：state 1 可以开始考试，其余为查看结果
        backend.on("mobile/exam/getExamInfo.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject exam = exam(backend, call);
            JsonObject record = record(backend, user, exam);
            boolean open = System.currentTimeMillis() < time(exam.get("endTime").getAsString());
            JsonObject answer = new JsonObject();
            answer.add("startTime", exam.get("startTime"));
            answer.add("endTime", exam.get("endTime"));
            answer.addProperty("state", open && (record == null || !record.has("submitTime")) ? 1 : 2);
            answer.addProperty("questionCount", exam.getAsJsonArray("questions").size());
            answer.add("isLimit", exam.get("isLimit"));
            answer.add("paperTimeLength", exam.get("paperTimeLength"));
            answer.addProperty("totalScore", fullScore(exam));
            return answer;
        });
        // 开始考试：记下开始时间，答出试卷（不含答案）、限时和已用时间
        backend.on("mobile/exam/startExam.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject exam = exam(backend, call);
            JsonObject record = record(backend, user, exam);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", "R-" + (backend.state.getAsJsonArray("examRecords").size() + 1));
                record.add("userId", user.get("id"));
                record.add("trainActivityId", exam.get("trainActivityId"));
                record.addProperty("started", System.currentTimeMillis());
                backend.state.getAsJsonArray("examRecords").add(record);
            }
            JsonArray questions = new JsonArray();
            int sequence = 1;
            for (JsonElement element : exam.getAsJsonArray("questions")) {
                JsonObject question = element.getAsJsonObject();
                JsonObject paperQuestion = new JsonObject();
                paperQuestion.add("questionId", question.get("questionId"));
                paperQuestion.add("stem", question.get("stem"));
                paperQuestion.add("score", question.get("score"));
                paperQuestion.addProperty("sequence", sequence++);
                JsonObject answerArea = new JsonObject();
                answerArea.add("optionList", question.get("options"));
                paperQuestion.add("answerArea", answerArea);
                questions.add(paperQuestion);
            }
            JsonObject part = new JsonObject();
            part.addProperty("name", "选择题");
            part.add("paperQuestionList", questions);
            JsonArray parts = new JsonArray();
            parts.add(part);
            JsonObject paper = new JsonObject();
            paper.add("name", exam.get("name"));
            paper.addProperty("score", fullScore(exam));
            paper.add("psOutputDto", parts);
            JsonObject answer = new JsonObject();
            answer.add("answerPaperRecordId", record.get("id"));
            answer.addProperty("currentStatus", record.has("submitTime") ? "submitted" : "answering");
            answer.addProperty("timeLimitEnabled", exam.get("isLimit").getAsInt() == 1);
            answer.addProperty("paperTime", exam.get("paperTimeLength").getAsInt() * 60);
            answer.addProperty("useTime", (System.currentTimeMillis() - record.get("started").getAsLong()) / 1000);
            answer.add("paper", paper);
            return answer;
        });
        // 交卷：按标准答案评分
        backend.on("mobile/student/lessonthreepractice/submitTestpager.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject exam = exam(backend, call);
            JsonObject record = record(backend, user, exam);
            if (record == null) {
                throw new BackendStandIn.Failure(1, "请先开始考试");
            }
            if (record.has("submitTime")) {
                throw new BackendStandIn.Failure(1, "试卷已经提交过了");
            }
            JsonObject answers = call.param("answers") == null ? new JsonObject()
                    : new Gson().fromJson(call.param("answers"), JsonObject.class);
            double score = 0;
            for (JsonElement element : exam.getAsJsonArray("questions")) {
                JsonObject question = element.getAsJsonObject();
                JsonElement given = answers.get(question.get("questionId").getAsString());
                if (given != null && given.getAsString().equals(question.get("answer").getAsString())) {
                    score += question.get("score").getAsDouble();
                }
            }
            record.add("answers", answers);
            record.addProperty("finalScore", score);
            record.addProperty("autoSubmit", "1".equals(call.param("autoSubmit")) ? 1 : 0);
            record.addProperty("timeConsume", (System.currentTimeMillis() - record.get("started").getAsLong()) / 1000);
            record.addProperty("submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            JsonObject answer = new JsonObject();
            answer.addProperty("finalScore", score);
            return answer;
        });
        // 成绩统计：交卷后才有
        backend.on("mobile/exam/viewExamStatistics.do", call -> {
            JsonObject exam = exam(backend, call);
            JsonObject record = submitted(backend, call, exam);
            JsonArray list = new JsonArray();
            for (JsonElement element : exam.getAsJsonArray("questions")) {
                JsonObject question = element.getAsJsonObject();
                JsonElement given = record.getAsJsonObject("answers").get(question.get("questionId").getAsString());
                JsonObject info = new JsonObject();
                info.addProperty("correct", given != null && given.getAsString().equals(question.get("answer").getAsString()) ? 1 : 2);
                list.add(info);
            }
            JsonObject answer = new JsonObject();
            answer.add("id", record.get("id"));
            answer.add("autoSubmit", record.get("autoSubmit"));
            answer.addProperty("fullScore", fullScore(exam));
            answer.add("finalScore", record.get("finalScore"));
            answer.add("judgeContent", exam.get("judgeContent"));
            answer.addProperty("questionCount", list.size());
            answer.add("timeConsume", record.get("timeConsume"));
            answer.add("submitTime", record.get("submitTime"));
            answer.add("canShowAnswer", exam.get("canShowAnswer"));
            answer.addProperty("state", 2);
            answer.add("list", list);
            return answer;
        });
        // 答案解析：每题的答案、学生的答案和解析
        backend.on("mobile/student/lessonthreepractice/viewPractice.do", call -> {
            JsonObject exam = exam(backend, call);
            JsonObject record = submitted(backend, call, exam);
            JsonArray questions = new JsonArray();
            for (JsonElement element : exam.getAsJsonArray("questions")) {
                JsonObject question = element.getAsJsonObject().deepCopy();
                question.add("myAnswer", record.getAsJsonObject("answers").get(question.get("questionId").getAsString()));
                questions.add(question);
            }
            JsonObject data = new JsonObject();
            data.add("name", exam.get("name"));
            data.add("questions", questions);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });
        // 作业详情：学生提交过的各个版本
        backend.on("mobile/study/activity/homework/study.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject homework = backend.find("homeworks", "trainActivityId", call.param("trainActivityId"));
            if (homework == null) {
                throw new BackendStandIn.Failure(1, "作业不存在");
            }
            JsonArray versions = new JsonArray();
            for (JsonElement element : backend.state.getAsJsonArray("homeworkAnswers")) {
                JsonObject version = element.getAsJsonObject();
                if (version.get("userId").equals(user.get("id")) && version.get("homeworkId").equals(homework.get("homeworkId"))) {
                    JsonObject shown = version.deepCopy();
                    shown.add("userImagePath", user.get("absImagePath"));
                    shown.add("nickName", user.get("nickName"));
                    versions.add(shown);
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = versions.size() - 1; i >= 0; i--) {
                newestFirst.add(versions.get(i));
            }
            JsonObject detail = homework.deepCopy();
            detail.addProperty("userTrainId", call.param("userTrainId"));
            detail.addProperty("homeworkState", versions.size() > 0 ? 2 : 0);
            detail.addProperty("assessed", false);
            detail.addProperty("showAnswer", false);
            detail.add("contentList", newestFirst);
            JsonObject answer = new JsonObject();
            answer.add("object", detail);
            return answer;
        });
        // 提交作业：一个新版本，附件为已上传的文件
        backend.on("mobile/study/activity/homework/save.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject homework = backend.find("homeworks", "homeworkId", call.param("homeworkId"));
            if (homework == null) {
                throw new BackendStandIn.Failure(1, "作业不存在");
            }
            JsonArray attachList = new JsonArray();
            for (JsonElement element : new Gson().fromJson(call.param("homeworkAttach"), JsonArray.class)) {
                JsonObject file = element.getAsJsonObject();
                String name = file.get("realFileName").getAsString();
                JsonObject attach = new JsonObject();
                attach.addProperty("id", "F-" + (files.size() + attachList.size() + 10));
                attach.addProperty("name", name);
                attach.addProperty("url", backend.state.get("fileHost").getAsString() + file.get("filePath").getAsString());
                attach.addProperty("fileType", name.endsWith(".png") ? 13 : name.endsWith(".jpg") ? 12 : 0);
                attachList.add(attach);
            }
            JsonObject version = new JsonObject();
            version.add("userId", user.get("id"));
            version.add("homeworkId", homework.get("homeworkId"));
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            version.addProperty("submitTime", iso.format(new Date()));
            version.addProperty("content", call.param("content"));
            version.add("attachList", attachList);
            backend.state.getAsJsonArray("homeworkAnswers").add(version);
            return new JsonObject();
        });
        // 上传文件：存下收到的字节，答出其地址
        backend.on("uploadfile/submitFileForMobile.do", call -> {
            JsonObject user = backend.user(call);
            if (!user.get("fileToken").getAsString().equals(call.param("token"))) {
                throw new BackendStandIn.Failure(1, "上传凭证无效");
            }
            byte[] bytes = call.files.get("upfile");
            if (bytes == null || bytes.length == 0) {
                throw new BackendStandIn.Failure(1, "没有收到文件");
            }
            String name = call.param("upfile").substring(call.param("upfile").lastIndexOf('/') + 1);
            String path = "files/" + call.param("folder") + "/" + (files.size() + 1) + "-" + name;
            files.put(path, bytes);
            JsonObject answer = new JsonObject();
            answer.addProperty("filePath", path);
            answer.addProperty("fileUrl", backend.state.get("fileHost").getAsString() + path);
            answer.addProperty("realFileName", name);
            return answer;
        });
    }

    private static JsonObject exam(BackendStandIn backend, BackendStandIn.Call call) throws BackendStandIn.Failure {
        JsonObject exam = backend.find("exams", "trainActivityId", call.param("trainActivityId"));
        if (exam == null) {
            throw new BackendStandIn.Failure(1, "考试不存在");
        }
        return exam;
    }

    /** The user's record of the exam (started, maybe submitted), or null. */
    private static JsonObject record(BackendStandIn backend, JsonObject user, JsonObject exam) {
        return backend.find("examRecords", "userId", user.get("id").getAsString(),
                "trainActivityId", exam.get("trainActivityId").getAsString());
    }

    private static JsonObject submitted(BackendStandIn backend, BackendStandIn.Call call, JsonObject exam) throws BackendStandIn.Failure {
        JsonObject record = record(backend, backend.user(call), exam);
        if (record == null || !record.has("submitTime")) {
            throw new BackendStandIn.Failure(1, "暂无成绩");
        }
        return record;
    }

    private static double fullScore(JsonObject exam) {
        double score = 0;
        for (JsonElement question : exam.getAsJsonArray("questions")) {
            score += question.getAsJsonObject().get("score").getAsDouble();
        }
        return score;
    }

    private static long time(String value) throws BackendStandIn.Failure {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(value).getTime();
        } catch (ParseException e) {
            throw new BackendStandIn.Failure(1, "时间格式错误：" + value);
        }
    }
}
