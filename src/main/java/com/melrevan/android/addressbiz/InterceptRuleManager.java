/*
 * Decides whether a CheckServiceResult should be passed on to a given receiver. Receivers are
 * keyed by their class's simple name. A result is held back when its rule key, built by the
 * subclass in buildRuleKey, equals the key last accepted for that receiver. With the time variant,
 * a repeat is held back only until the given number of seconds has passed. The dispatch methods
 * return true when the result should be handled. State lives in the two maps shared by all rule
 * objects, and release or removeKey reset it.
 */
package com.melrevan.android.addressbiz;

import android.text.TextUtils;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;

import java.util.HashMap;
import java.util.Map;

public abstract class InterceptRuleManager {
    /**
     * Last accepted rule key and acceptance time per simple class name. Two classes with the same
     * simple name in different packages share one entry.
     */
    private final Map<String, String> lastRuleKeys = new HashMap<>();
    private final Map<String, Long> lastRuleTimes = new HashMap<>();

    /**
     * 利用当前对象的clsName 来进行区分
     * 同样的结果不处理
     */
    public boolean dispatchByDiff(Class<?> clsName, CheckServiceResult result) {
        String key = clsName.getSimpleName();
        // A new rule object reads and updates this manager's maps, so creating one per call loses
        // no history.
        return !new DiffRuleServiceImpl().onIntercept(key, result);
    }

    /**
     * 利用当前对象的clsName 来进行区分
     * 同样的结果在一段时间内不处理
     */
    public boolean dispatchByDiffTime(Class<?> clsName, long timeOff, CheckServiceResult result) {
        String key = clsName.getSimpleName();
        // timeOff is in seconds and is compared against millisecond timestamps after multiplying
        // by 1000.
        return !new DiffAndTimeRuleServiceImpl().setTime(timeOff).onIntercept(key, result);
    }

    /**
     * Lets callers supply their own rule. The return is inverted, so true means not intercepted.
     */
    public boolean dispatch(Class<?> type, CheckServiceResult result, RuleService ruleService) {
        String key = type.getSimpleName();
        return !ruleService.onIntercept(key, result);
    }

    public void release() {
        lastRuleKeys.clear();
        lastRuleTimes.clear();
    }

    public void removeKey(Class<?> clsName) {
        String key = clsName.getSimpleName();
        lastRuleKeys.remove(key);
        lastRuleTimes.remove(key);
    }

    public interface RuleService {
        boolean onIntercept(String key, CheckServiceResult result);
    }

    private class DiffAndTimeRuleServiceImpl implements RuleService {
        private long time;

        public DiffAndTimeRuleServiceImpl setTime(long time) {
            this.time = time;
            return this;
        }

        @Override
        public boolean onIntercept(String key, CheckServiceResult result) {

            // The diff check already stores the new key whenever it lets the result through.
            boolean isInterrupt = new DiffRuleServiceImpl().onIntercept(key, result);
            long ruleTime = System.currentTimeMillis();
            Long lastTime = lastRuleTimes.get(key);

            if (isInterrupt) {
                //开始对比处理
                if (lastTime == null) {
                    isInterrupt = false;
                } else {
                    // Example: time 5 with the same key as last time. At 3000 ms since the last
                    // pass, 3000 > 5000 is false, so the result is held back. At 6000 ms it passes
                    // and the time is refreshed.
                    if (ruleTime - lastTime > time * 1000) {
                        //表示相距时间大于指定时间，
                        //表示需要继续通知对方！
                        isInterrupt = false;
                    }
                }
            }

            // Time is recorded only on a pass, so held-back repeats do not extend the quiet
            // window.
            if (!isInterrupt) {
                lastRuleTimes.put(key, ruleTime);
            }
            return isInterrupt;
        }
    }

    private class DiffRuleServiceImpl implements RuleService {

        @Override
        public boolean onIntercept(String key, CheckServiceResult result) {
            boolean isInterrupt = false;
            //获取上次的key
            String lastKey = lastRuleKeys.get(key);
            //生成规则key
            String newKey = buildRuleKey(result);
            // No previous key, including a stored empty key, means the result passes.
            if (TextUtils.isEmpty(lastKey)) {
                isInterrupt = false;
            } else {
                if (TextUtils.equals(lastKey, newKey)) {
                    isInterrupt = true;
                }
            }
            // A rejected duplicate leaves the stored key unchanged.
            if (!isInterrupt) {
                lastRuleKeys.put(key, newKey);
            }
            return isInterrupt;
        }
    }

    /**
     * 生成规则
     */
    protected abstract String buildRuleKey(CheckServiceResult checkServiceResult);
}
