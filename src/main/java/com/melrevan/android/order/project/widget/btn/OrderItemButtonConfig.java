/*
 * Holds the border, background and text colours plus the ButtonType for one order button, exposed
 * through getters only. It is created through the fluent builder and read by OrderButtonViewGroup
 * and OrderListMorePopup. The constructor is package-private, so code outside this package can
 * only create configs through builder().
 */
package com.melrevan.android.order.project.widget.btn;

public class OrderItemButtonConfig {

    private int borderColor;
    private int bgColor;
    private int textColor;
    private ButtonType btnType;

    OrderItemButtonConfig(int borderColor, int bgColor, int textColor, ButtonType btnType) {
        this.borderColor = borderColor;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.btnType = btnType;
    }

    public static OrderItemButtonConfigBuilder builder() {
        return new OrderItemButtonConfigBuilder();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public ButtonType getBtnType() {
        return btnType;
    }

    /**
     * Unset fields keep Java defaults: colours 0 and btnType null. btnType must be set, because
     * OrderButtonViewGroup and OrderListMorePopup call getBtnType().getText().
     */
    public static class OrderItemButtonConfigBuilder {
        private int borderColor;
        private int bgColor;
        private int textColor;
        private ButtonType btnType;

        OrderItemButtonConfigBuilder() {
        }

        public OrderItemButtonConfigBuilder bgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public OrderItemButtonConfigBuilder borderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public OrderItemButtonConfigBuilder btnType(ButtonType btnType) {
            this.btnType = btnType;
            return this;
        }

        /**
         * Each call makes a new config from the current values, so one builder can produce several
         * configs that differ in a single setter.
         */
        public OrderItemButtonConfig build() {
            return new OrderItemButtonConfig(borderColor, bgColor, textColor, btnType);
        }

        public OrderItemButtonConfigBuilder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * Shows the builder's pending values, not those of a config already built.
         */
        @Override
        public String toString() {
            return "OrderItemButtonConfig.OrderItemButtonConfigBuilder(borderColor=" + this.borderColor + ", bgColor=" + this.bgColor + ", textColor=" + this.textColor + ", btnType=" + this.btnType + ")";
        }
    }
}
