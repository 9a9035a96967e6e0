/*
 * Backend stand-in (see BackendStandIn): orders and paying. Buying a product answers what the order
 * screen needs (price, the student's usable coupons, the stored address) or the student's unpaid
 * order for it; an order is priced from its product and coupon and kept per student with its state
 * and times. Paying hands out pay parameters only: no payment ever completes here (billing
 * stand-ins answer unpaid), so orders stay unpaid unless a test marks one paid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;

final class PayEndpoints {

    /** Order states as MineOrderActivity lists them: 1 待支付, 2 已完成, 3 已取消. */
    static final int UNPAID = 1;
    static final int PAID = 2;
    static final int CANCELLED = 3;

    private PayEndpoints() {
    }

    static void register(BackendStandIn backend) {
        // 购买课程：已有待支付订单时返回该订单，否则返回下单所需的信息
        backend.on("mobile/order/purchasePro.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject product = TakeCourseEndpoints.product(backend, call.param("productId"));
            for (JsonObject order : orders(backend, user)) {
                if (order.get("productId").equals(product.get("productId")) && order.get("state").getAsInt() == UNPAID) {
                    JsonObject answer = purchase(backend, user, product, order);
                    answer.addProperty("orderExisted", true);
                    return answer;
                }
            }
            return purchase(backend, user, product, null);
        });
        // 一个已有订单的支付页面信息
        backend.on("mobile/order/orderConfirm.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject order = order(backend, user, call.param("orderId"));
            JsonObject answer = purchase(backend, user, TakeCourseEndpoints.product(backend, order.get("productId").getAsString()), order);
            answer.addProperty("orderExisted", true);
            return answer;
        });
        // 确认下单：按产品与所选优惠券定价
        backend.on("mobile/order/saveOrder.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject product = TakeCourseEndpoints.product(backend, call.param("productId"));
            double price = product.get("productRealPrice").getAsDouble();
            double couponMoney = 0;
            String sno = call.param("couponSno");
            if (sno != null && !sno.isEmpty()) {
                JsonObject coupon = null;
                for (JsonObject usable : usableCoupons(backend, user, product.get("productId").getAsString())) {
                    if (usable.get("sno").getAsString().equals(sno)) {
                        coupon = usable;
                    }
                }
                if (coupon == null || coupon.get("money").getAsDouble() >= price) {
                    throw new BackendStandIn.Failure(1, "优惠券不可用");
                }
                couponMoney = coupon.get("money").getAsDouble();
                coupon.addProperty("isUsed", true);
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", "O-" + (backend.state.getAsJsonArray("orders").size() + 1001));
            order.add("userId", user.get("id"));
            order.add("productId", product.get("productId"));
            order.addProperty("couponSno", sno == null ? "" : sno);
            order.addProperty("couponMoney", couponMoney);
            order.addProperty("payMoney", Math.round((price - couponMoney) * 100) / 100.0);
            order.addProperty("state", UNPAID);
            order.addProperty("createTime", now());
            backend.state.getAsJsonArray("orders").add(order);
            JsonObject answer = new JsonObject();
            answer.add("orderId", order.get("orderId"));
            answer.add("payMoney", order.get("payMoney"));
            answer.add("orderTime", order.get("createTime"));
            return answer;
        });
        // 提交支付：给出收银台的支付参数，订单仍待支付
        backend.on("mobile/order/ordPay.do", call -> {
            JsonObject order = unpaid(backend, call);
            JsonObject answer = new JsonObject();
            answer.addProperty("paymentParams", "orderId=" + order.get("orderId").getAsString() + "&amount=" + order.get("payMoney").getAsString());
            answer.addProperty("cedupay", true);
            return answer;
        });
        // 收银台（HttpUrls.AEDU_PAY_CENTER的设置指向这里）：按支付方式给第三方支付的下单信息
        backend.on("mobile/getPaymentParams.do", call -> {
            String params = call.param("paymentParams");
            if (params == null || !params.startsWith("orderId=")) {
                throw new BackendStandIn.Failure(1, "支付参数错误");
            }
            JsonObject answer = new JsonObject();
            if ("2".equals(call.param("payType"))) {
                answer.addProperty("orderInfo", "app_id=standin&biz_content=" + params);
            } else {
                answer.addProperty("appid", "wx-standin");
                answer.addProperty("prepayid", "prepay-" + params.substring(8, params.indexOf('&')));
                answer.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            }
            return answer;
        });
        // 云闪付下单：银联流水号
        backend.on("mobile/order/ordPayForFlash.do", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("tn", "TN-" + unpaid(backend, call).get("orderId").getAsString());
            return answer;
        });
        // 支付结果页：订单是否OEM卡（这里的产品都不是）
        backend.on("mobile/order/isCompleteOemProduct.do", call -> {
            order(backend, backend.user(call), call.param("orderId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("isOemCard", 0);
            answer.addProperty("isCompleteOem", 0);
            return answer;
        });
        // 我的订单：state 0全部 1待支付 2已完成 3已取消，分页
        backend.on("mobile/order/v2/list.do", call -> {
            JsonObject user = backend.user(call);
            int state = Integer.parseInt(call.param("state"));
            java.util.List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject order : orders(backend, user)) {
                if (state == 0 || order.get("state").getAsInt() == state) {
                    list.add(listed(backend, order));
                }
            }
            return TakeCourseEndpoints.page(call, list);
        });
        backend.on("mobile/order/listCannelOrderReasons.do", call -> {
            JsonObject answer = new JsonObject();
            answer.add("cannelOrderReasons", backend.state.getAsJsonArray("cancelReasons").deepCopy());
            return answer;
        });
        // 取消订单：记下原因，退回优惠券
        backend.on("mobile/order/V2/cancelOrder.do", call -> {
            JsonObject order = unpaid(backend, call);
            JsonObject reason = backend.find("cancelReasons", "id", call.param("cancelReason"));
            if (reason == null) {
                throw new BackendStandIn.Failure(1, "请选择取消原因");
            }
            order.addProperty("state", CANCELLED);
            order.add("cancelReason", reason.get("name"));
            order.addProperty("cancelTime", now());
            for (JsonElement coupon : backend.state.getAsJsonArray("coupons")) {
                if (coupon.getAsJsonObject().get("sno").equals(order.get("couponSno"))) {
                    coupon.getAsJsonObject().addProperty("isUsed", false);
                }
            }
            return null;
        });
        // 收货地址：每个学生一个
        backend.on("mobile/order/viewReceiverInfo.do", call -> {
            JsonObject receiver = backend.find("receivers", "studentId", backend.user(call).get("id").getAsString());
            if (receiver == null) {
                throw new BackendStandIn.Failure(1, "还没有收货地址");
            }
            JsonObject answer = new JsonObject();
            answer.add("object", receiver.deepCopy());
            return answer;
        });
        backend.on("mobile/order/submitReceiverInfo.do", call -> {
            JsonObject user = backend.user(call);
            for (String field : new String[]{"receiver", "receiverMobile", "receiverAddress", "provinceLogicCode", "cityLogicCode", "countyLogicCode"}) {
                if (call.param(field) == null || call.param(field).isEmpty()) {
                    throw new BackendStandIn.Failure(1, "请填写完整的收货信息");
                }
            }
            JsonObject receiver = backend.find("receivers", "studentId", user.get("id").getAsString());
            if (receiver == null) {
                receiver = new JsonObject();
                receiver.addProperty("id", "R-" + user.get("id").getAsString());
                receiver.add("studentId", user.get("id"));
                backend.state.getAsJsonArray("receivers").add(receiver);
            }
            for (String field : new String[]{"receiver", "receiverMobile", "receiverAddress", "provinceLogicCode", "cityLogicCode", "countyLogicCode"}) {
                receiver.addProperty(field, call.param(field));
            }
            JsonObject area = backend.state.has("areas") ? backend.find("areas", "logicCode", call.param("countyLogicCode")) : null;
            receiver.addProperty("areaName", area == null ? "" : area.get("name").getAsString());
            return null;
        });
        // 优惠券：按未使用、已使用、已过期分
        backend.on("mobile/usercenter/couponList.do", call -> {
            JsonObject user = backend.user(call);
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            JsonArray unused = new JsonArray();
            JsonArray used = new JsonArray();
            JsonArray expired = new JsonArray();
            for (JsonElement element : backend.state.getAsJsonArray("coupons")) {
                JsonObject coupon = element.getAsJsonObject();
                if (coupon.get("userId").equals(user.get("id"))) {
                    (coupon.get("isUsed").getAsBoolean() ? used
                            : coupon.get("validTimeEnd").getAsString().compareTo(today) < 0 ? expired : unused).add(coupon.deepCopy());
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("unUseCouponList", unused);
            answer.add("usedCouponList", used);
            answer.add("expiredCouponList", expired);
            return answer;
        });
        // 一张优惠券可用的课程
        backend.on("mobile/coupon/couponProductList.do", call -> {
            JsonObject coupon = backend.find("coupons", "id", call.param("couponId"));
            if (coupon == null || !coupon.get("userId").equals(backend.user(call).get("id"))) {
                throw new BackendStandIn.Failure(1, "优惠券不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement id : coupon.getAsJsonArray("productIds")) {
                JsonObject product = TakeCourseEndpoints.product(backend, id.getAsString());
                JsonObject bean = new JsonObject();
                bean.add("id", product.get("productId"));
                bean.add("shortName", product.get("productName"));
                bean.add("categoryLabel", product.get("column"));
                bean.add("absImagePath", product.get("productImagePath"));
                bean.add("hasBuyNum", product.get("hasBuyNum"));
                bean.add("showPrice", product.get("productRealPrice"));
                bean.addProperty("timePrice", Math.max(0, product.get("productRealPrice").getAsDouble() - coupon.get("money").getAsDouble()));
                bean.addProperty("subtractStr", "券后");
                list.add(bean);
            }
            JsonObject answer = new JsonObject();
            answer.add("money", coupon.get("money"));
            answer.add("organizationName", coupon.get("organizationName"));
            answer.add("validTimeEnd", coupon.get("validTimeEnd"));
            // 剩余天数：今天到有效期最后一天，过期的为 0
            answer.addProperty("surplus", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(),
                    LocalDate.parse(coupon.get("validTimeEnd").getAsString()))));
            answer.add("list", list);
            return answer;
        });
        // 兑换码：换成学生的一张优惠券
        backend.on("mobile/usercenter/activateCoupon.do", call -> {
            JsonObject user = backend.user(call);
            JsonObject code = backend.find("couponCodes", "code", call.param("couponItemSno"));
            if (code == null) {
                throw new BackendStandIn.Failure(1, "激活码不存在");
            }
            if (code.has("usedBy")) {
                throw new BackendStandIn.Failure(1, "激活码已被使用");
            }
            code.add("usedBy", user.get("id"));
            JsonObject coupon = code.getAsJsonObject("coupon").deepCopy();
            int n = backend.state.getAsJsonArray("coupons").size() + 1;
            coupon.addProperty("id", "C-" + n);
            coupon.addProperty("sno", String.format("SN-%04d", n));
            coupon.add("userId", user.get("id"));
            coupon.addProperty("isUsed", false);
            backend.state.getAsJsonArray("coupons").add(coupon);
            return null;
        });
        // 我的礼包：学生的礼包项，分页；可试听的项给出预览
        backend.on("mobile/usercenter/v2/videoGifts.do", call -> {
            JsonObject user = backend.user(call);
            java.util.List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonElement element : backend.state.getAsJsonArray("videoGifts")) {
                if (element.getAsJsonObject().get("userId").equals(user.get("id"))) {
                    list.add(element.getAsJsonObject());
                }
            }
            JsonObject answer = TakeCourseEndpoints.page(call, list);
            answer.addProperty("inviteCount", TakeCourseEndpoints.learner(backend, user).get("inviteCount").getAsInt());
            return answer;
        });
        backend.on("mobile/usercenter/previewGift.do", call -> {
            JsonObject gift = backend.find("videoGifts", "id", call.param("userGiftId"));
            if (gift == null || !gift.get("userId").equals(backend.user(call).get("id")) || !gift.get("canPreview").getAsBoolean()) {
                throw new BackendStandIn.Failure(1, "该礼包不能试听");
            }
            return gift.getAsJsonObject("preview").deepCopy();
        });
    }

    /** The student's order of the request's orderId. */
    static JsonObject order(BackendStandIn backend, JsonObject user, String orderId) throws BackendStandIn.Failure {
        JsonObject order = backend.find("orders", "orderId", orderId);
        if (order == null || !order.get("userId").equals(user.get("id"))) {
            throw new BackendStandIn.Failure(1, "订单不存在");
        }
        return order;
    }

    private static JsonObject unpaid(BackendStandIn backend, BackendStandIn.Call call) throws BackendStandIn.Failure {
        JsonObject order = order(backend, backend.user(call), call.param("orderId"));
        if (order.get("state").getAsInt() != UNPAID) {
            throw new BackendStandIn.Failure(1, "订单不是待支付状态");
        }
        return order;
    }

    /** An order as MineOrderActivity lists it (OrderInfoEntity). */
    private static JsonObject listed(BackendStandIn backend, JsonObject order) throws BackendStandIn.Failure {
        JsonObject product = TakeCourseEndpoints.product(backend, order.get("productId").getAsString());
        int state = order.get("state").getAsInt();
        JsonObject item = new JsonObject();
        item.add("id", order.get("orderId"));
        item.add("sno", order.get("orderId"));
        item.add("productId", product.get("productId"));
        item.add("productName", product.get("productName"));
        item.add("price", product.get("productPrice"));
        item.add("purchasePrice", order.get("payMoney"));
        item.add("finalPayMoney", order.get("payMoney"));
        item.add("createTime", order.get("createTime"));
        item.addProperty("state", state);
        item.addProperty("orderType", state == UNPAID ? "待支付" : state == PAID ? "已完成" : "已取消");
        item.addProperty("stateLabel", state == CANCELLED ? order.get("cancelReason").getAsString() : item.get("orderType").getAsString());
        item.addProperty("needPay", state == UNPAID);
        item.addProperty("hasPay", state == PAID);
        item.addProperty("cancelOrder", state == CANCELLED);
        item.add("productTeachers", product.get("productTeachers").deepCopy());
        return item;
    }

    /** A student's orders, newest first. */
    static java.util.List<JsonObject> orders(BackendStandIn backend, JsonObject user) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement element : backend.state.getAsJsonArray("orders")) {
            if (element.getAsJsonObject().get("userId").equals(user.get("id"))) {
                list.add(0, element.getAsJsonObject());
            }
        }
        return list;
    }

    /** What the order and cashier screens show of a product (and of its order, where there is one), in PurchaseVo's shape. */
    static JsonObject purchase(BackendStandIn backend, JsonObject user, JsonObject product, JsonObject order) {
        JsonObject answer = new JsonObject();
        answer.addProperty("productState", 1);
        answer.add("productId", product.get("productId"));
        answer.add("productName", product.get("productName"));
        answer.add("productPrice", product.get("productPrice"));
        answer.add("purchasePrice", product.get("productRealPrice"));
        answer.addProperty("isHasTextbook", product.has("isHasTextbook") && product.get("isHasTextbook").getAsInt() == 1);
        answer.add("courseFeatureJson", product.get("courseFeatureJson").deepCopy());
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : usableCoupons(backend, user, product.get("productId").getAsString())) {
            coupons.add(coupon.deepCopy());
        }
        answer.add("coupons", coupons);
        answer.add("successMsg", backend.state.get("paySuccessMsg"));
        JsonObject receiver = backend.find("receivers", "studentId", user.get("id").getAsString());
        if (receiver != null) {
            answer.add("receiverInfo", receiver.deepCopy());
        }
        if (order != null) {
            answer.add("orderId", order.get("orderId"));
            answer.add("payMoney", order.get("payMoney"));
            answer.add("couponMoney", order.get("couponMoney"));
            answer.add("discountPrice", order.get("couponMoney"));
            answer.add("orderCreateTime", order.get("createTime"));
            answer.add("orderTime", order.get("createTime"));
        }
        return answer;
    }

    /** The student's coupons that are unused, unexpired and list the product. */
    static java.util.List<JsonObject> usableCoupons(BackendStandIn backend, JsonObject user, String productId) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JsonElement element : backend.state.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get("userId").equals(user.get("id")) && !coupon.get("isUsed").getAsBoolean()
                    && coupon.get("validTimeEnd").getAsString().compareTo(today) >= 0
                    && contains(coupon.getAsJsonArray("productIds"), productId)) {
                list.add(coupon);
            }
        }
        return list;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
