/*
 * Maps integer status codes from customer and order records to Chinese display labels. Getters
 * return only the label, while setters also apply text colors, rounded tinted backgrounds or order
 * icons directly to the Android view passed in. Each method is a stateless static switch with no
 * shared fields, so calls can happen in any order. The same order code-to-label list is repeated
 * in getOrderStatus, setOrderStatusColor and setOrderStatusBgColor, so a new order code must be
 * added to all three to keep them in step. In the label methods, any unlisted code falls to a
 * default branch that yields "未知" and grey styling.
 */
package com.bririvex.yshSalesman.comm.util;

import com.bririvex.yshSalesman.R;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Has no fields or instance state; every member is static and either returns a string or mutates
 * the given view, and views are touched only on the Android UI thread.
 */
public class StatusUtils {

    /**
     * Codes 1 and 2 map to the personal and enterprise customer labels. Any other value, such as 0
     * or 3, returns "未知".
     */
    public static String getCustomerClass(Integer status){
        // This empty initial value is never returned, because every branch, including default,
        // assigns name before the switch exits; the same holds in every method below.
        String name = "";
        // Switching on an Integer unboxes it, so a null status throws NullPointerException instead
        // of reaching the default branch; this applies to every switch in the class.
        switch (status){
            case 1:
                name = "个人客户";
                break;
            case 2:
                name = "企业客户";
                break;
            default:
                name = "未知";
                break;
        }
        return name;
    }
    /**
     * Maps codes 1 to 3 to the short type labels. For codes 1 and 2 the labels differ from the
     * ones setCustomerTypeColor writes ("直营客户" and "代理客户"), so text from the two methods should
     * not be compared.
     */
    public static String getCustomerType(Integer status){
        String name = "";
        switch (status){
            case 1:
                name = "直营";
                break;
            case 2:
                name = "代理";
                break;
            case 3:
                name = "代理旗下";
                break;
            default:
                name = "未知";
                break;
        }
        return name;
    }
    /**
     * Maps codes 1 to 5 to the same labels that setCustomerStatusBgColor shows, but applies no
     * styling; any other code returns "未知".
     */
    public static String getCustomerStatus(Integer status){
        String name = "";
        switch (status){
            case 1:
                name = "潜在客户";
                break;
            case 2:
                name = "意向客户";
                break;
            case 3:
                name = "签约客户";
                break;
            case 4:
                name = "一级预计";
                break;
            case 5:
                name = "二级预警";
                break;
            default:
                name = "未知";
                break;
        }
        return name;
    }
    /**
     * Sets only the text and text color and leaves the view's background untouched. Colors are
     * #AARRGGBB strings with opaque alpha FF. For example, status 2 gives text color 0xFFFFA90F
     * and the label "代理客户".
     */
    public static void setCustomerTypeColor(Integer status, TextView view){
        String name = "";
        switch (status){
            case 1:
                view.setTextColor(Color.parseColor("#FF2291FF"));
                name = "直营客户";
                break;
            case 2:
                view.setTextColor(Color.parseColor("#FFFFA90F"));
                name = "代理客户";
                break;
            case 3:
                view.setTextColor(Color.parseColor("#FFFF544B"));
                name = "代理旗下";
                break;
            default:
                // Unlisted codes get opaque grey text, so an unexpected type still renders
                // readably instead of keeping the previous color.
                view.setTextColor(Color.parseColor("#FF999999"));
                name = "未知";
                break;
        }
        // Text is written after the switch so that every branch, including default, replaces
        // whatever label the view showed before.
        view.setText(name);
    }
    //客户类型背景色
    public static void setCustomerTypeBgColor(Integer status, TextView view){
        // A new drawable is built on each call, so views do not share one instance; changing the
        // color of a shared drawable would restyle every view that uses it.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // GradientDrawable takes the radius in pixels, not dp, so the visible rounding shrinks on
        // denser screens.
        drawable.setCornerRadius(4);
        String name = "";
        switch (status){
            case 1:
                view.setTextColor(Color.parseColor("#FF2291FF"));
                // The background repeats the text color's RGB with alpha 0x14 (20 of 255, about 8%
                // opacity), giving a faint tint behind the stronger text. Every branch below
                // follows this text/background pairing.
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "直营客户";
                break;
            case 2:
                view.setTextColor(Color.parseColor("#FFFFA90F"));
                drawable.setColor(Color.parseColor("#14FFA90F"));
                name = "代理客户";
                break;
            case 3:
                view.setTextColor(Color.parseColor("#FFFF544B"));
                drawable.setColor(Color.parseColor("#14FF544B"));
                name = "代理旗下";
                break;
            default:
                view.setTextColor(Color.parseColor("#FF999999"));
                drawable.setColor(Color.parseColor("#14999999"));
                name = "未知";
                break;
        }
        // Background and text are applied only after the switch, once both the drawable color and
        // the label have been chosen by the branch.
        view.setBackground(drawable);
        view.setText(name);
    }
    //客户状态背景色
    public static void setCustomerStatusBgColor(Integer status, TextView view){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(4);
        String name = "";
        switch (status){
            case 1:
                view.setTextColor(Color.parseColor("#FFFF544B"));
                drawable.setColor(Color.parseColor("#14FF544B"));
                name = "潜在客户";
                break;
            case 2:
                view.setTextColor(Color.parseColor("#FFFFA90F"));
                drawable.setColor(Color.parseColor("#14FFA90F"));
                name = "意向客户";
                break;
            case 3:
                view.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "签约客户";
                break;
            case 4:
                view.setTextColor(Color.parseColor("#FFFF544B"));
                drawable.setColor(Color.parseColor("#14FF544B"));
                name = "一级预计";
                break;
            case 5:
                view.setTextColor(Color.parseColor("#FFFF544B"));
                drawable.setColor(Color.parseColor("#14FF544B"));
                name = "二级预警";
                break;
            default:
                view.setTextColor(Color.parseColor("#FF999999"));
                drawable.setColor(Color.parseColor("#14999999"));
                name = "未知";
                break;
        }
        view.setBackground(drawable);
        view.setText(name);
    }
    //订单状态图标：没有对应图标的状态隐藏
    public static void setOrderStatusBg(Integer status, ImageView iv){
        // Hiding first is what leaves unlisted codes hidden: the default branch does nothing, so
        // without this line an ImageView that showed an icon for an earlier status would keep
        // showing it. GONE also removes the view from layout, not just from sight.
        iv.setVisibility(View.GONE);
        switch (status){
            // Cases 5 and 6 fall through to one branch, as do 8 to 11 and the pair 12 and 22, so
            // every code in a group shows the same icon resource.
            case 5:
            case 6:
                // Visibility must be restored here because the earlier step always hid the view;
                // each icon branch repeats this before setting its image.
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.ic_order_status_approved);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.ic_order_status_shipped);
                break;
            case 12:
            case 22:
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.ic_order_status_rejected);
                break;
            case 20:
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.ic_order_status_cancelled);
                break;
            case 21:
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.ic_order_status_cost_rejected);
                break;
            case 40:
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.ic_order_status_signed);
                break;
            case 41:
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.ic_order_status_partially_signed);
                break;
            // Codes with no icon, for example 2, 3, 4, 7 or 14, arrive here and the view stays
            // GONE from the first step.
            default:
                break;
        }
    }
    //订单状态背景色
    public static void setOrderStatusBgColor(Integer status, TextView tv){
        String name = "";
        // The drawable is created fresh on each call, for the same sharing reason as in the
        // customer methods, and gets the same rectangle shape with a 4-pixel radius.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(4);
        switch (status){
            case 2: //草稿
                tv.setTextColor(Color.parseColor("#FF999999"));
                drawable.setColor(Color.parseColor("#14999999"));
                name = "草稿";
                break;
            case 3:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                drawable.setColor(Color.parseColor("#14FF544B"));
                name = "补货中";
                break;
            case 4:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                drawable.setColor(Color.parseColor("#14FF544B"));
                name = "已提交";
                break;
            case 5:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "成本核算通过";
                break;
            case 6:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "允许发货";
                break;
            case 7:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                drawable.setColor(Color.parseColor("#14FF544B"));
                name = "缺货";
                break;
            case 8:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "已出库";
                break;
            case 9:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "部门出库";
                break;
            case 10:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "已发货";
                break;
            case 11:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "部分发货";
                break;
            case 12:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                drawable.setColor(Color.parseColor("#14FF544B"));
                name = "驳回/拒绝";
                break;
            case 14:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "已申请退货";
                break;
            case 16:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "退货审核";
                break;
            case 18:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                drawable.setColor(Color.parseColor("#14FF544B"));
                name = "驳回/拒绝退货";
                break;
            case 19:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "退货完成";
                break;
            case 20: //已取消
                tv.setTextColor(Color.parseColor("#FF999999"));
                drawable.setColor(Color.parseColor("#14999999"));
                name = "已取消";
                break;
            case 21:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                drawable.setColor(Color.parseColor("#14FF544B"));
                name = "成本审核驳回";
                break;
            case 22:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                drawable.setColor(Color.parseColor("#14FF544B"));
                name = "发货审核驳回";
                break;
            case 31:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "已入库";
                break;
            case 32:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "部分入库";
                break;
            case 33:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "正在审核";
                break;
            case 34:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "等待经理审核";
                break;
            case 35:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "同意";
                break;
            case 36:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "等待复核";
                break;
            case 37:
                tv.setTextColor(Color.parseColor("#FF999999"));
                drawable.setColor(Color.parseColor("#14999999"));
                name = "撤回（不用于订单）";
                break;
            case 38:
                tv.setTextColor(Color.parseColor("#FF999999"));
                drawable.setColor(Color.parseColor("#14999999"));
                name = "锁定（不用于订单）";
                break;
            case 39: //删除
                tv.setTextColor(Color.parseColor("#FF999999"));
                drawable.setColor(Color.parseColor("#14999999"));
                name = "删除";
                break;
            case 40:
                tv.setTextColor(Color.parseColor("#FFFFA90F"));
                drawable.setColor(Color.parseColor("#14FFA90F"));
                name = "签收";
                break;
            case 41: //部分签收
                tv.setTextColor(Color.parseColor("#FFFFA90F"));
                drawable.setColor(Color.parseColor("#14FFA90F"));
                name = "部分签收";
                break;
            case 42:
                tv.setTextColor(Color.parseColor("#FF999999"));
                drawable.setColor(Color.parseColor("#14999999"));
                name = "解锁";
                break;
            case 51:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                drawable.setColor(Color.parseColor("#142291FF"));
                name = "经理审核通过";
                break;
            case 52:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                drawable.setColor(Color.parseColor("#14FF544B"));
                name = "经理审核驳回";
                break;
            default:
                tv.setTextColor(Color.parseColor("#FF999999"));
                drawable.setColor(Color.parseColor("#14999999"));
                name = "未知";
                break;
        }
        // The background is replaced on every call, including the default branch, so a view reused
        // for an unlisted code loses its previous tint and shows grey.
        tv.setBackground(drawable);
        tv.setText(name);
    }
    /**
     * Returns only the label for an order code, with no styling. Code 20 gives "取消" here, while
     * both order setters write "已取消". Any code outside the listed set, including 1, 13 or 53,
     * returns "未知".
     */
    public static String getOrderStatus(Integer status){
        String name = "";
        switch (status){
            case 2: //草稿
                name = "草稿";
                break;
            case 3:
                name = "补货中";
                break;
            case 4:
                name = "已提交";
                break;
            case 5:
                name = "成本核算通过";
                break;
            case 6: //允许发货
                name = "允许发货";
                break;
            case 7:
                name = "缺货";
                break;
            case 8:
                name = "已出库";
                break;
            case 9:
                name = "部门出库";
                break;
            case 10:
                name = "已发货";
                break;
            case 11:
                name = "部分发货";
                break;
            case 12:
                name = "驳回/拒绝";
                break;
            case 14: //已申请退货
                name = "已申请退货";
                break;
            case 16:
                name = "退货审核";
                break;
            case 18:
                name = "驳回/拒绝退货";
                break;
            case 19:
                name = "退货完成";
                break;
            case 20:
                name = "取消";
                break;
            case 21:
                name = "成本审核驳回";
                break;
            case 22:
                name = "发货审核驳回";
                break;
            case 31:
                name = "已入库";
                break;
            case 32:
                name = "部分入库";
                break;
            case 33:
                name = "正在审核";
                break;
            case 34:
                name = "等待经理审核";
                break;
            case 35:
                name = "同意";
                break;
            case 36: // 待复核
                name = "等待复核";
                break;
            case 37:
                name = "撤回（不用于订单）";
                break;
            case 38:
                name = "锁定（不用于订单）";
                break;
            case 39:
                name = "删除";
                break;
            case 40:
                name = "签收";
                break;
            case 41: //部分签收
                name = "部分签收";
                break;
            case 42:
                name = "解锁";
                break;
            case 51:
                name = "经理审核通过";
                break;
            case 52:
                name = "经理审核驳回";
                break;
            default:
                name = "未知";
                break;
        }
        return name;
    }
    /**
     * Applies the same text color grouping as setOrderStatusBgColor but never touches the
     * background, so any background the view already has stays as it was. For example, status 40
     * gives text 0xFFFFA90F and the label "签收".
     */
    public static void setOrderStatusColor(Integer status, TextView tv){
        String name = "";
        switch (status){
            case 2: //草稿
                tv.setTextColor(Color.parseColor("#FF999999"));
                name = "草稿";
                break;
            case 3:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                name = "补货中";
                break;
            case 4:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                name = "已提交";
                break;
            case 5:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "成本核算通过";
                break;
            case 6: //允许发货
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "允许发货";
                break;
            case 7: //缺货
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                name = "缺货";
                break;
            case 8: //已出库
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "已出库";
                break;
            case 9:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "部门出库";
                break;
            case 10: //已经发货
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "已发货";
                break;
            case 11: //部分发货
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "部分发货";
                break;
            case 12:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                name = "驳回/拒绝";
                break;
            case 14:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "已申请退货";
                break;
            case 16:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "退货审核";
                break;
            case 18:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                name = "驳回/拒绝退货";
                break;
            case 19:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "退货完成";
                break;
            case 20: //已取消
                tv.setTextColor(Color.parseColor("#FF999999"));
                name = "已取消";
                break;
            case 21:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                name = "成本审核驳回";
                break;
            case 22:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                name = "发货审核驳回";
                break;
            case 31:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "已入库";
                break;
            case 32:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "部分入库";
                break;
            case 33:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "正在审核";
                break;
            case 34:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "等待经理审核";
                break;
            case 35:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "同意";
                break;
            case 36:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "等待复核";
                break;
            case 37:
                tv.setTextColor(Color.parseColor("#FF999999"));
                name = "撤回（不用于订单）";
                break;
            case 38:
                tv.setTextColor(Color.parseColor("#FF999999"));
                name = "锁定（不用于订单）";
                break;
            case 39:
                tv.setTextColor(Color.parseColor("#FF999999"));
                name = "删除";
                break;
            case 40:
                tv.setTextColor(Color.parseColor("#FFFFA90F"));
                name = "签收";
                break;
            case 41:
                tv.setTextColor(Color.parseColor("#FFFFA90F"));
                name = "部分签收";
                break;
            case 42: //解锁
                tv.setTextColor(Color.parseColor("#FF999999"));
                name = "解锁";
                break;
            case 51:
                tv.setTextColor(Color.parseColor("#FF2291FF"));
                name = "经理审核通过";
                break;
            case 52:
                tv.setTextColor(Color.parseColor("#FFFF544B"));
                name = "经理审核驳回";
                break;
            default:
                // Unlisted codes get grey text along with "未知", so the previous color and text do
                // not persist on the view.
                tv.setTextColor(Color.parseColor("#FF999999"));
                name = "未知";
                break;
        }
        // The text is written once after the switch, so every branch only picks the color and the
        // label.
        tv.setText(name);
    }
    /**
     * Unlike the other methods, this one starts at 0: codes 0, 1 and 2 map to the unpaid, partly
     * paid and paid labels. Any other value, for example 3 or -1, returns "未知", and a null status
     * throws NullPointerException when the switch unboxes it.
     */
    public static String getOrderReceipt(Integer status){
        String name = "";
        switch (status){
            case 0:
                name = "未付款";
                break;
            case 1:
                name = "部分付款";
                break;
            case 2:
                name = "已付款";
                break;
            default:
                name = "未知";
                break;
        }
        return name;
    }
}
