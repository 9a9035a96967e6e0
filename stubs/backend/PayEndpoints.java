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
