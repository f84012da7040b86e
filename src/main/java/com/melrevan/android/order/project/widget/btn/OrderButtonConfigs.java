/*
 * Lists which buttons may appear for each kind of order and each page (list or detail), in
 * priority order, each as an OrderItemButtonConfig with its colours. Callers obtain the four group
 * objects from one OrderButtonConfigs and call a getter on them. Every call builds new config
 * objects through primary or normal, reads colours from AppContextHolder at that moment, and
 * returns a fresh mutable list. PAY_ORDER, CONFIRM_ORDER and COMMENT_ORDER always use primary,
 * every other type uses normal, and every list ends with DELETE_ORDER.
 */
package com.melrevan.android.order.project.widget.btn;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.order.fruit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The buttons each kind of order may show, in list and detail, in order of importance: the first
 * button that passes the page's filter stands rightmost, from the fourth on (and delete always)
 * they go to the "more" popup. The main actions (pay, confirm receipt, comment) are filled green,
 * the others outlined grey.
 */
public class OrderButtonConfigs {

    /**
     * The groups hold no state. They are fields only so that one OrderButtonConfigs instance hands
     * out the same group objects each time.
     */
    private final FruitBtnGroup fruitBtnGroup = new FruitBtnGroup();
    private final NationalDeliveryBtnGroup nationalDeliveryBtnGroup = new NationalDeliveryBtnGroup();
    private final JieLongBtnGroup jieLongBtnGroup = new JieLongBtnGroup();
    private final StoreBtnGroup storeBtnGroup = new StoreBtnGroup();

    /**
     * The only way to create an instance; each call yields its own set of groups.
     */
    public static OrderButtonConfigs newInstance() {
        return new OrderButtonConfigs();
    }

    private OrderButtonConfigs() {
    }

    public FruitBtnGroup getFruitBtnGroup() {
        return fruitBtnGroup;
    }

    public NationalDeliveryBtnGroup getNationalDeliveryBtnGroup() {
        return nationalDeliveryBtnGroup;
    }

    public JieLongBtnGroup getJieLongBtnGroup() {
        return jieLongBtnGroup;
    }

    public StoreBtnGroup getStoreBtnBtnGroup() {
        return storeBtnGroup;
    }

    /**
     * Filled style: green border and background (color_00A34F) with white text. It is used for
     * PAY_ORDER, CONFIRM_ORDER and COMMENT_ORDER.
     */
    private static OrderItemButtonConfig primary(ButtonType type) {
        int green = AppContextHolder.INSTANCE.getColor(R.color.color_00A34F);
        return OrderItemButtonConfig.builder()
                .btnType(type)
                .borderColor(green)
                .bgColor(green)
                .textColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff))
                .build();
    }

    /**
     * Outlined style: a light grey border on white with dark text, used for every other button
     * type.
     */
    private static OrderItemButtonConfig normal(ButtonType type) {
        return OrderItemButtonConfig.builder()
                .btnType(type)
                .borderColor(AppContextHolder.INSTANCE.getColor(R.color.color_cccccc))
                .bgColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff))
                .textColor(AppContextHolder.INSTANCE.getColor(R.color.color_222222))
                .build();
    }

    /**
     * Copies into an ArrayList because Arrays.asList returns a fixed-size list. Callers can then
     * remove entries while filtering without an UnsupportedOperationException, and no two calls
     * share a list.
     */
    private static List<OrderItemButtonConfig> configs(OrderItemButtonConfig... configs) {
        return new ArrayList<>(Arrays.asList(configs));
    }

    /**
     * In-time delivery and pickup orders.
     */
    public static class FruitBtnGroup {
        public List<OrderItemButtonConfig> getFruitList() {
            // Ten entries, with TIME_OUT_CANCEL second, right after PAY_ORDER and ahead of the
            // confirm and comment buttons.
            return configs(primary(ButtonType.PAY_ORDER), normal(ButtonType.TIME_OUT_CANCEL),
                    primary(ButtonType.CONFIRM_ORDER), primary(ButtonType.COMMENT_ORDER),
                    normal(ButtonType.BUY_AGAIN), normal(ButtonType.RESTART_BUY), normal(ButtonType.REFUND),
                    normal(ButtonType.CANCEL_ORDER), normal(ButtonType.SEE_LOGISTICS), normal(ButtonType.DELETE_ORDER));
        }

        public List<OrderItemButtonConfig> getFruitDetails() {
            // The list's first nine types in the same order, then CONTACT_STORE, STORE_MAP,
            // OPEN_INVOICE and SEE_INVOICE before DELETE_ORDER: fourteen in all.
            return configs(primary(ButtonType.PAY_ORDER), normal(ButtonType.TIME_OUT_CANCEL),
                    primary(ButtonType.CONFIRM_ORDER), primary(ButtonType.COMMENT_ORDER),
                    normal(ButtonType.BUY_AGAIN), normal(ButtonType.RESTART_BUY), normal(ButtonType.REFUND),
                    normal(ButtonType.CANCEL_ORDER), normal(ButtonType.SEE_LOGISTICS), normal(ButtonType.CONTACT_STORE),
                    normal(ButtonType.STORE_MAP), normal(ButtonType.OPEN_INVOICE), normal(ButtonType.SEE_INVOICE),
                    normal(ButtonType.DELETE_ORDER));
        }
    }

    /**
     * Nationwide (express) orders: logistics instead of the store.
     */
    public static class NationalDeliveryBtnGroup {
        public List<OrderItemButtonConfig> getNationalDeliveryList() {
            // Nine entries, with no TIME_OUT_CANCEL and no store actions. SEE_LOGISTICS moves up
            // to fourth, right after the three primary buttons.
            return configs(primary(ButtonType.PAY_ORDER), primary(ButtonType.CONFIRM_ORDER),
                    primary(ButtonType.COMMENT_ORDER), normal(ButtonType.SEE_LOGISTICS), normal(ButtonType.BUY_AGAIN),
                    normal(ButtonType.RESTART_BUY), normal(ButtonType.REFUND), normal(ButtonType.CANCEL_ORDER),
                    normal(ButtonType.DELETE_ORDER));
        }

        public List<OrderItemButtonConfig> getNationalDeliveryDetails() {
            // The list's first eight entries, then the two invoice buttons before DELETE_ORDER:
            // eleven in all.
            return configs(primary(ButtonType.PAY_ORDER), primary(ButtonType.CONFIRM_ORDER),
                    primary(ButtonType.COMMENT_ORDER), normal(ButtonType.SEE_LOGISTICS), normal(ButtonType.BUY_AGAIN),
                    normal(ButtonType.RESTART_BUY), normal(ButtonType.REFUND), normal(ButtonType.CANCEL_ORDER),
                    normal(ButtonType.OPEN_INVOICE), normal(ButtonType.SEE_INVOICE), normal(ButtonType.DELETE_ORDER));
        }
    }

    /**
     * Solitaire (group-buy) orders, picked up in store.
     */
    public static class JieLongBtnGroup {
        public List<OrderItemButtonConfig> getJieLongList() {
            // Five entries only: no confirm-receipt, logistics or reorder buttons.
            return configs(primary(ButtonType.PAY_ORDER), primary(ButtonType.COMMENT_ORDER),
                    normal(ButtonType.REFUND), normal(ButtonType.CANCEL_ORDER), normal(ButtonType.DELETE_ORDER));
        }

        public List<OrderItemButtonConfig> getJieLongDetails() {
            // Adds the store contact, store map and two invoice buttons between CANCEL_ORDER and
            // DELETE_ORDER: nine in all.
            return configs(primary(ButtonType.PAY_ORDER), primary(ButtonType.COMMENT_ORDER),
                    normal(ButtonType.REFUND), normal(ButtonType.CANCEL_ORDER), normal(ButtonType.CONTACT_STORE),
                    normal(ButtonType.STORE_MAP), normal(ButtonType.OPEN_INVOICE), normal(ButtonType.SEE_INVOICE),
                    normal(ButtonType.DELETE_ORDER));
        }
    }

    /**
     * Orders bought in a store.
     */
    public static class StoreBtnGroup {
        public List<OrderItemButtonConfig> getStoreDetails() {
            // Store orders have only a detail variant. Its seven entries are led by COMMENT_ORDER
            // as the single primary button, with no pay or cancel button.
            return configs(primary(ButtonType.COMMENT_ORDER), normal(ButtonType.REFUND),
                    normal(ButtonType.OPEN_INVOICE), normal(ButtonType.SEE_INVOICE), normal(ButtonType.STORE_MAP),
                    normal(ButtonType.CONTACT_STORE), normal(ButtonType.DELETE_ORDER));
        }
    }
}
