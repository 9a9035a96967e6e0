/*
 * Backend stand-in (see BackendStandIn): the course sale centre (选课) - grades, specialties, the
 * home's banners and recommended products, course lists paged as asked, product details with their
 * teachers, plans and related products, trial classes, and activating a trial card by its code
 * behind an image captcha. Products, cards and trial classes come from data.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TakeCourseEndpoints {

    private static final String[] STAGES = {"xiaoxue", "chuzhong", "gaozhong"};

    private TakeCourseEndpoints() {
    }

    static void register(BackendStandIn backend) {
        // 机构的年级，按学段分组；当前年级是登录学生的年级
        BackendStandIn.Endpoint grades = call -> {
            JsonObject answer = new JsonObject();
            JsonObject current = null;
            JsonObject user = signedIn(backend, call);
            for (String stage : STAGES) {
                answer.add(stage + "Grades", new JsonArray());
            }
            for (JsonElement element : backend.state.getAsJsonArray("saleGrades")) {
                JsonObject grade = element.getAsJsonObject();
                if (!has(grade.getAsJsonArray("organizations"), call.param("organizationCode"))) {
                    continue;
                }
                JsonObject entity = new JsonObject();
                entity.add("code", grade.get("code"));
                entity.add("name", grade.get("name"));
                answer.getAsJsonArray(grade.get("stage").getAsString() + "Grades").add(entity);
                if (current == null || user != null && user.get("gradeCode").equals(grade.get("code"))) {
                    current = entity;
                }
            }
            answer.add("grade", current == null ? new JsonObject() : current.deepCopy());
            return answer;
        };
        backend.on("mobile/salecenter/gradeListForXiaoXue.do", grades);
        backend.on("mobile/salecenter/inviteGradeList.do", grades);
        // 年级下有课程的专业
        backend.on("mobile/salecenter/specialtyList.do", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : backend.state.getAsJsonArray("specialties")) {
                String code = element.getAsJsonObject().get("code").getAsString();
                for (JsonObject product : products(backend, call, "excellent")) {
                    if (code.equals(product.get("specialtyCode").getAsString())) {
                        list.add(element.deepCopy());
                        break;
                    }
                }
            }
            return BackendStandIn.list(list);
        });
        // 首页轮播、活动图
        backend.on("mobile/salecenter/indexAdList.do", call -> BackendStandIn.list(ads(backend, call, "banner")));
        backend.on("mobile/salecenter/hdCourseAdvertisement.do", call -> BackendStandIn.list(ads(backend, call, "activity")));
        // 首页推荐：每栏前两个
        backend.on("mobile/salecenter/indexForXiaoXue.do", call -> {
            JsonObject answer = new JsonObject();
            answer.add("publicList", first(products(backend, call, "public"), 2));
            answer.add("subjectList", first(products(backend, call, "subject"), 2));
            answer.add("excellentList", first(products(backend, call, "excellent"), 2));
            answer.addProperty("applicationIntroductionUrl", "http://127.0.0.1:18765/static/introduction.html");
            return answer;
        });
        backend.on("mobile/salecenter/productGroupListForXiaoXu.do", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : backend.state.getAsJsonArray("productGroups")) {
                if (!products(backend, call, null, element.getAsJsonObject().get("id").getAsString()).isEmpty()) {
                    list.add(element.deepCopy());
                }
            }
            return BackendStandIn.list(list);
        });
        // 小红点：各类课程的版本号，取该年级该类课程的数量
        backend.on("common/attendPoint.do", call -> {
            JsonArray list = new JsonArray();
            String[][] categories = {{"excellent", "系统课"}, {"public", "公开课"}, {"subject", "专题课"}};
            for (int i = 0; i < categories.length; i++) {
                JsonObject point = new JsonObject();
                point.addProperty("categoryType", i + 1);
                point.addProperty("categoryTypeLabel", categories[i][1]);
                point.addProperty("versionCode", products(backend, call, categories[i][0]).size());
                list.add(point);
            }
            return BackendStandIn.list(list);
        });
        // 课程列表，按年级、机构（、专业或产品组）筛选，按请求分页
        backend.on("mobile/salecenter/excellentSubjectListForXiaoXue.do", call -> page(call, products(backend, call, "excellent")));
        backend.on("mobile/salecenter/excellentListForXiaoXue.do", call -> page(call, products(backend, call, "excellent")));
        backend.on("mobile/salecenter/publicListForXiaoXue.do", call -> page(call, products(backend, call, "public")));
        backend.on("mobile/salecenter/subjectListForXiaoXue.do", call -> page(call, products(backend, call, "subject")));
        backend.on("mobile/salecenter/trialListForXiaoXue.do", call -> page(call, products(backend, call, "trial")));
        backend.on("mobile/salecenter/productGroupDetail.do", call ->
                page(call, products(backend, call, null, call.param("productGroupId"))));
        // 产品详情：已购与否按登录学生
        backend.on("mobile/salecenter/productDetail.do", call -> {
            JsonObject product = product(backend, call.param("productId"));
            JsonObject user = signedIn(backend, call);
            JsonObject answer = new JsonObject();
            JsonObject preSale = new JsonObject();
            preSale.add("name", product.get("productName"));
            preSale.add("absImagePath", product.get("productImagePath"));
            preSale.add("hasBuyNum", product.get("hasBuyNum"));
            preSale.add("price", product.get("productPrice"));
            preSale.add("realPrice", product.get("productRealPrice"));
            preSale.addProperty("isHasTextbook", product.has("isHasTextbook") ? product.get("isHasTextbook").getAsInt() : 0);
            preSale.addProperty("isOemCard", 0);
            answer.add("productForPreSale", preSale);
            JsonObject content = new JsonObject();
            content.add("content", product.get("content"));
            answer.add("productContent", content);
            answer.add("courseFeatureJson", product.get("courseFeatureJson").deepCopy());
            answer.add("teacherList", product.get("productTeachers").deepCopy());
            answer.add("specialtyCoursePlanList", product.has("plans") ? product.get("plans").deepCopy() : new JsonArray());
            boolean bought = user != null && has(learner(backend, user).getAsJsonArray("boughtProducts"), product.get("productId").getAsString());
            answer.addProperty("alreadyBought", bought);
            answer.add("successMsg", backend.state.get("paySuccessMsg"));
            return answer;
        });
        backend.on("mobile/salecenter/updatePVClickCount.do", call -> {
            JsonObject product = product(backend, call.param("productId"));
            product.addProperty("pvCount", product.has("pvCount") ? product.get("pvCount").getAsInt() + 1 : 1);
            return null;
        });
        // 相关课程
        backend.on("mobile/coupon/productPopularizeList.do", call -> {
            JsonArray list = new JsonArray();
            JsonArray related = product(backend, call.param("productId")).getAsJsonArray("relations");
            for (JsonElement id : related == null ? new JsonArray() : related) {
                JsonObject product = product(backend, id.getAsString());
                JsonObject bean = new JsonObject();
                bean.add("id", product.get("productId"));
                bean.add("shortName", product.get("productName"));
                bean.add("categoryLabel", product.get("column"));
                bean.add("absImagePath", product.get("productImagePath"));
                bean.add("hasBuyNum", product.get("hasBuyNum"));
                bean.add("realPrice", product.get("productRealPrice"));
                list.add(bean);
            }
            return BackendStandIn.list(list);
        });
        // 已购课程进入学习
        backend.on("mobile/study/v1/salesToTrainTopicDetail.do", call -> {
            JsonObject product = product(backend, call.param("productId"));
            if (!has(learner(backend, backend.user(call)).getAsJsonArray("boughtProducts"), product.get("productId").getAsString())) {
                throw new BackendStandIn.Failure(1, "尚未报名该课程");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("trainId", "T-" + product.get("productId").getAsString());
            answer.add("productName", product.get("productName"));
            return answer;
        });
        // 报名中心的体验课，按机构与年级
        backend.on("mobile/salecenter/inviteTrainList.do", call -> {
            JsonObject user = signedIn(backend, call);
            user = user == null ? null : learner(backend, user);
            JsonArray list = new JsonArray();
            for (JsonElement element : backend.state.getAsJsonArray("trialTrains")) {
                JsonObject train = element.getAsJsonObject();
                if (train.get("gradeCode").getAsString().equals(call.param("gradeCode"))
                        && train.get("organizationCode").getAsString().equals(call.param("organizationCode"))) {
                    JsonObject copy = train.deepCopy();
                    copy.getAsJsonObject("mobileTrainTopicSimpleVO").addProperty("get",
                            user != null && has(user.getAsJsonArray("trialTrains"), train.get("trainId").getAsString()));
                    list.add(copy);
                }
            }
            JsonObject answer = BackendStandIn.list(list);
            answer.addProperty("inviteCount", user == null ? 0 : user.get("inviteCount").getAsInt());
            return answer;
        });
        // 领取体验课：用掉一次体验次数
        backend.on("mobile/salecenter/joinTrain.do", call -> {
            JsonObject user = learner(backend, backend.user(call));
            JsonObject train = backend.find("trialTrains", "trainId", call.param("trainId"));
            if (train == null) {
                throw new BackendStandIn.Failure(217, "体验课不存在");
            }
            JsonObject answer = new JsonObject();
            if (has(user.getAsJsonArray("trialTrains"), call.param("trainId"))) {
                answer.addProperty("getSuccess", false);
                return answer;
            }
            if (user.get("inviteCount").getAsInt() <= 0) {
                throw new BackendStandIn.Failure(219, "体验次数已用完");
            }
            user.getAsJsonArray("trialTrains").add(call.param("trainId"));
            user.addProperty("inviteCount", user.get("inviteCount").getAsInt() - 1);
            answer.addProperty("getSuccess", true);
            answer.add("inviteCount", user.get("inviteCount"));
            answer.addProperty("tips", train.get("trainName").getAsString());
            return answer;
        });
        // 激活卡的图片验证码：每个会话一个
        backend.on("mobile/salecenter/randImage.do", call -> {
            String code = AuthEndpoints.digits(4);
            captchas(backend).addProperty(String.valueOf(call.session), code);
            JsonObject answer = new JsonObject();
            answer.addProperty("base64Image", AuthEndpoints.image(code));
            return answer;
        });
        // 激活体验卡：卡属于一门课程，激活后学生即已报名
        backend.on("mobile/salecenter/inviteInit.do", call -> {
            JsonObject user = backend.user(call);
            JsonElement captcha = captchas(backend).remove(String.valueOf(call.session));
            if (captcha == null || !captcha.getAsString().equals(call.param("verifyCode"))) {
                throw new BackendStandIn.Failure(225, "验证码不正确! ");
            }
            JsonObject card = backend.find("activationCards", "cardNo", call.param("cardNo"));
            if (card == null) {
                throw new BackendStandIn.Failure(226, "卡密输入有误,请重新输入! ");
            }
            if (card.has("usedBy")) {
                throw new BackendStandIn.Failure(228, "该卡已激活,请重新输入!");
            }
            if (!card.get("organizationCode").equals(user.get("organizationCode"))) {
                throw new BackendStandIn.Failure(229, "对不起，该激活卡不属于当前校区，请重新输入！");
            }
            card.add("usedBy", user.get("id"));
            learner(backend, user).getAsJsonArray("boughtProducts").add(card.get("productId"));
            return null;
        });
    }

    /** The signed-in user, or null where the request has no (valid) session. */
    private static JsonObject signedIn(BackendStandIn backend, BackendStandIn.Call call) {
        try {
            return backend.user(call);
        } catch (BackendStandIn.Failure notSignedIn) {
            return null;
        }
    }

    /** What the stand-in keeps of a student's courses (bought products, trial classes taken, trial count). */
    static JsonObject learner(BackendStandIn backend, JsonObject user) {
        JsonObject learner = backend.find("learners", "userId", user.get("id").getAsString());
        if (learner == null) {
            learner = new JsonObject();
            learner.add("userId", user.get("id"));
            learner.add("boughtProducts", new JsonArray());
            learner.add("trialTrains", new JsonArray());
            learner.addProperty("inviteCount", 0);
            backend.state.getAsJsonArray("learners").add(learner);
        }
        return learner;
    }

    static JsonObject product(BackendStandIn backend, String productId) throws BackendStandIn.Failure {
        JsonObject product = backend.find("products", "productId", productId);
        if (product == null) {
            throw new BackendStandIn.Failure(1, "商品不存在");
        }
        return product;
    }

    private static java.util.List<JsonObject> products(BackendStandIn backend, BackendStandIn.Call call, String column) {
        return products(backend, call, column, null);
    }

    /** The products of the request's grade, organization and specialty (where given), of a column or group. */
    private static java.util.List<JsonObject> products(BackendStandIn backend, BackendStandIn.Call call, String column, String group) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement element : backend.state.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if ((column == null || column.equals(product.get("column").getAsString()))
                    && (group == null || product.has("productGroupId") && group.equals(product.get("productGroupId").getAsString()))
                    && matches(product, "gradeCode", call.param("gradeCode"))
                    && matches(product, "organizationCode", call.param("organizationCode"))
                    && matches(product, "specialtyCode", call.param("specialtyCode"))) {
                list.add(product);
            }
        }
        return list;
    }

    private static boolean matches(JsonObject item, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(item.get(field).getAsString());
    }

    private static JsonArray ads(BackendStandIn backend, BackendStandIn.Call call, String place) {
        JsonArray list = new JsonArray();
        for (JsonElement element : backend.state.getAsJsonArray("advertisements")) {
            JsonObject ad = element.getAsJsonObject();
            if (place.equals(ad.get("place").getAsString()) && matches(ad, "gradeCode", call.param("gradeCode"))) {
                list.add(ad.deepCopy());
            }
        }
        return list;
    }

    /** One page (pageNo from 1, pageSize) of the items, with the pager the app reads back. */
    static JsonObject page(BackendStandIn.Call call, java.util.List<JsonObject> items) {
        int pageNo = Math.max(1, Integer.parseInt(call.param("pageNo")));
        int pageSize = Integer.parseInt(call.param("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(items.size(), pageNo * pageSize); i++) {
            list.add(items.get(i).deepCopy());
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("pageNo", pageNo);
        pager.addProperty("pageSize", pageSize);
        pager.addProperty("totalCount", items.size());
        pager.addProperty("totalPages", (items.size() + pageSize - 1) / pageSize);
        JsonObject answer = BackendStandIn.list(list);
        answer.add("pager", pager);
        return answer;
    }

    private static JsonArray first(java.util.List<JsonObject> items, int count) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(count, items.size()); i++) {
            list.add(items.get(i).deepCopy());
        }
        return list;
    }

    private static boolean has(JsonArray array, String value) {
        if (array != null) {
            for (JsonElement element : array) {
                if (element.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject captchas(BackendStandIn backend) {
        if (!backend.state.has("captchas")) {
            backend.state.add("captchas", new JsonObject());
        }
        return backend.state.getAsJsonObject("captchas");
    }
}
