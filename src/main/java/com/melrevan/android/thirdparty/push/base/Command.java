package com.melrevan.android.thirdparty.push.base;

public enum Command {
    UNKNOWN(-1),
    KICK(1),
    DEVICE_LOGIN(2),
    CUSTOM(3),
    CONNECT(4),
    GET_REPORT(5),
    CLICK_NOTIFY(6),
    NOTIFY_ARRIVED(7);

    public final byte cmd;

    Command(int cmd) {
        // Every code fits in a byte.
        this.cmd = (byte) cmd;
    }

    /**
     * Depends on declaration order. Codes must stay 1, 2, 3... with no gaps. UNKNOWN is returned
     * for zero, negatives and anything past NOTIFY_ARRIVED.
     */
    public static Command toCMD(byte cmd) {
        Command[] commands = Command.values();
        // UNKNOWN sits at index 0, so a command's byte is its index
        if (cmd > 0 && cmd < commands.length) {
            return commands[cmd];
        }
        return UNKNOWN;
    }

}
