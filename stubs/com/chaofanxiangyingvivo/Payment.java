// Channel SDK stand-in (渠道SDK替身), not the real SDK.
package com.chaofanxiangyingvivo;

import android.app.Activity;

import com.chaofanxiangyingvivo.entity.GameRoleInfo;
import com.chaofanxiangyingvivo.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();

    private boolean paid;//默认未支付
    private int orderCount;
    private OrderInfo lastOrder;
    private GameRoleInfo lastRole;

    public static Payment getInstance() {
        return INSTANCE;
    }

    /** 仅供测试自己调用：让替身回答已支付 */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        lastOrder = orderInfo;
        lastRole = roleInfo;
        if (paid) {
            orderCount++;
            Platform.getInstance().payNotifier.onSuccess("sdk" + orderCount, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        } else {
            Platform.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid", "");
        }
    }

    public OrderInfo getLastOrder() {
        return lastOrder;
    }

    public GameRoleInfo getLastRole() {
        return lastRole;
    }
}
