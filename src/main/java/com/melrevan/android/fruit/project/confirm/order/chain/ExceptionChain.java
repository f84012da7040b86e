package com.melrevan.android.fruit.project.confirm.order.chain;

import com.melrevan.android.okbase.exception.BizException;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a server error through handlers run in join order; each handler ends the chain unless
 * it calls {@link Chain#proceed()}.
 */
public class ExceptionChain {

    public interface Handler {
        void handle(Chain chain);
    }

    /** The position in a run of the chain. */
    public static final class Chain {
        private final List<Handler> handlers;
        private final BizException bizException;
        private int index;

        Chain(List<Handler> handlers, BizException bizException) {
            this.handlers = handlers;
            this.bizException = bizException;
        }

        public BizException getBizException() {
            return bizException;
        }

        /** Hands the error to the next handler, if any. */
        public void proceed() {
            if (index < handlers.size()) {
                handlers.get(index++).handle(this);
            }
        }
    }

    private final List<Handler> handlers = new ArrayList<>();

    public ExceptionChain join(Handler handler) {
        handlers.add(handler);
        return this;
    }

    public void start(BizException exception) {
        new Chain(new ArrayList<>(handlers), exception).proceed();
    }

    /** Drops the handlers, so the chain can be built again for the next error. */
    public void destroy() {
        handlers.clear();
    }
}
