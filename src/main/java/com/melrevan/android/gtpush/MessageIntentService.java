/*
 * Receives GeTui SDK callbacks and turns the ones the app acts on into push commands. A
 * pass-through payload becomes a CUSTOM command, a new client id becomes DEVICE_LOGIN, and a
 * notification's arrival or click becomes NOTIFY_ARRIVED or CLICK_NOTIFY. Each command is built on
 * a PushCommandRequest of the matching Command type, filled through one setter and sent. Command
 * results are dispatched by action code to helpers that map a result code to a string resource and
 * only log it. No state is kept between callbacks.
 */
package com.melrevan.android.gtpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.melrevan.android.gtpush.manager.R;
import com.melrevan.android.thirdparty.push.base.Command;
import com.melrevan.android.thirdparty.push.base.PushCommandRequest;
import com.melrevan.android.thirdparty.push.command.NotifyClickCommand;
import com.melrevan.android.thirdparty.push.command.DeviceLoginCommand;
import com.melrevan.android.thirdparty.push.command.CustomMessageCommand;
import com.melrevan.android.thirdparty.push.command.NotifyArrivedCommand;

import java.nio.charset.Charset;

/**
 * 继承 GTIntentService 接收来自个推的消息
 * <p>
 * onReceiveMessageData 处理透传消息
 * onReceiveClientId 接收 cid
 * onReceiveOnlineState cid 离线上线通知
 * onReceiveCommandResult 各种事件处理回执
 */
public class MessageIntentService extends GTIntentService {


    /**
     * onCreate and onDestroy only delegate to GTIntentService.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        // Only logs the pid; nothing is stored or sent.
        Log.d("push", "MessageIntentService onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // The payload bytes are decoded with the platform default charset, so the payload must be
        // non-null here.
        String content = new String(payload, Charset.defaultCharset());

        // 自定义日志内容呼出
        Log.d("push", "MessageIntentService onReceiveMessageData -> "
                + "appId = " + appid + "\n"
                + "taskId = " + taskid + "\n"
                + "messageId = " + messageid + "\n"
                + "pkg = " + pkg + "\n"
                + "cid = " + cid + "\n"
                + "content = " + content);

        // TextUtils.isEmpty is true for an empty payload. In that case only a log line is written
        // and no command is sent.
        if (TextUtils.isEmpty(content)) {
            Log.d("push", "receiver content = null");
        } else {
            // Sends the decoded content together with the message id, with byte 0 as the third
            // argument.
            new CustomMessageCommand(new PushCommandRequest(Command.CUSTOM))
                    .setCustomMessageAndId(content, messageid, Byte.parseByte("0"))
                    .send();
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.d("push", "MessageIntentService onReceiveClientId -> " + "clientId = " + clientid);
        // Each client-id delivery sends its own DEVICE_LOGIN command. If the SDK reports the same
        // id twice, the command is sent twice.
        new DeviceLoginCommand(new PushCommandRequest(Command.DEVICE_LOGIN))
                .setClientID(clientid)
                .send();
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        // The online or offline state is only logged.
        Log.d("push", "MessageIntentService onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("push", "MessageIntentService onReceiveCommandResult -> " + cmdMessage);

        // The casts below rely on the SDK sending the matching subclass for each code; a mismatch
        // throws ClassCastException. For example, action 10009 must arrive as a SetTagCmdMessage.
        // Any other action is ignored after the log line above.
        int action = cmdMessage.getAction();
        switch (action) {
            case 10006:
                handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
                break;
            case 10009:
                handleSetTagResult((SetTagCmdMessage) cmdMessage);
                break;
            case 10010:
                handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
                break;
            case 10011:
                handleUnBindAliasResult((UnBindAliasCmdMessage) cmdMessage);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();
        Log.d("push", "MessageIntentService onNotificationMessageArrived -> "
                + "appid = " + appid + "\n"
                + "taskid = " + taskid + "\n"
                + "messageid = " + messageid + "\n"
                + "pkg = " + pkg + "\n"
                + "cid = " + cid + "\n"
                + "title = " + title + "\n"
                + "content = " + content);

        // Unlike onReceiveMessageData, there is no empty check here, so an empty content string
        // still sends a command. The title and task id are only logged.
        new NotifyArrivedCommand(new PushCommandRequest(Command.NOTIFY_ARRIVED))
                .setCustomMessageAndId(content, messageid, Byte.parseByte("0"))
                .send();
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();
        Log.d("push", "MessageIntentService onNotificationMessageClicked -> "
                + "appid = " + appid + "\n"
                + "taskid = " + taskid + "\n"
                + "messageid = " + messageid + "\n"
                + "pkg = " + pkg + "\n"
                + "cid = " + cid + "\n"
                + "title = " + title + "\n"
                + "content = " + content);
        // The click command is the only one given the Context along with content and message id.
        new NotifyClickCommand(new PushCommandRequest(Command.CLICK_NOTIFY))
                .setMsg(context, content, messageid, Byte.parseByte("0"))
                .send();
    }

    /// 以下为辅助信息解析函数

    private void handleSetTagResult(SetTagCmdMessage tagCmdMessage) {
        String sn = tagCmdMessage.getSn();
        String code = tagCmdMessage.getCode();

        // The unknown-exception text is the default. Any code not listed, such as 20007, keeps it,
        // and so does 20005, which maps to the same resource.
        int text = R.string.add_tag_unknown_exception;
        // Integer.valueOf parses the string code. A null or non-numeric code throws
        // NumberFormatException, which is not caught here and leaves onReceiveCommandResult.
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.add_tag_success;
                break;
            case 20001:
                text = R.string.add_tag_error_count;
                break;
            case 20002:
                text = R.string.add_tag_error_frequency;
                break;
            case 20003:
                text = R.string.add_tag_error_repeat;
                break;
            case 20004:
                text = R.string.add_tag_error_unbind;
                break;
            case 20005:
                text = R.string.add_tag_unknown_exception;
                break;
            case 20006:
                text = R.string.add_tag_error_null;
                break;
            case 20008:
                text = R.string.add_tag_error_not_online;
                break;
            case 20009:
                text = R.string.add_tag_error_black_list;
                break;
            case 20010:
                text = R.string.add_tag_error_exceed;
                break;

            default:
                break;
        }

        // The resource id is resolved through the service's own Resources. The result only goes to
        // the log.
        Log.d("push", "MessageIntentService setTag result sn = " + sn + ", code = " + code
                + ", text = " + getResources().getString(text));
    }

    private void handleBindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();

        // The same pattern as the tag helper, with codes 30001 to 30008. Any unlisted nonzero code
        // and 30004 both give the unknown-exception text.
        int text = R.string.bind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.bind_alias_success;
                break;
            case 30001:
                text = R.string.bind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.bind_alias_error_param_error;
                break;
            case 30003:
                text = R.string.bind_alias_error_request_filter;
                break;
            case 30004:
                text = R.string.bind_alias_unknown_exception;
                break;
            case 30005:
                text = R.string.bind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.bind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.bind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.bind_alias_error_sn_invalid;
                break;

            default:
                break;
        }

        Log.d("push", "MessageIntentService bindAlias result sn = " + sn + ", code = "
                + code + ", text = " + getResources().getString(text));
    }

    private void handleUnBindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();

        int text = R.string.unbind_alias_unknown_exception;
        // Uses the same code table as the bind-alias helper but selects from the unbind_alias
        // string set, so the texts can differ per operation.
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.unbind_alias_success;
                break;
            case 30001:
                text = R.string.unbind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.unbind_alias_error_param_error;
                break;
            case 30003:
                text = R.string.unbind_alias_error_request_filter;
                break;
            case 30004:
                text = R.string.unbind_alias_unknown_exception;
                break;
            case 30005:
                text = R.string.unbind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.unbind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.unbind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.unbind_alias_error_sn_invalid;
                break;

            default:
                break;
        }

        Log.d("push", "unbindAlias result sn = " + sn + ", code = " + code
                + ", text = " + getResources().getString(text));
    }

    /**
     * Only logs the feedback fields. The result and timestamp are not acted upon.
     */
    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d("push", "MessageIntentService onReceiveCommandResult -> "
                + "appID = " + appid + "\n"
                + "actionID = " + taskid + "\n"
                + "actionID = " + actionid + "\n"
                + "result = " + result + "\n"
                + "cid = " + cid + "\n"
                + "timestamp = " + timestamp);
    }

}
