// Stand-in for the JieLi RCSP SDK: an RCSP command (op code, sequence number, status of the reply).
package com.jieli.bluetooth.bean.base;

public class CommandBase {
    private static int nextSn;

    private final int id;
    private final String name;
    private final int opCodeSn;
    private int status;

    public CommandBase(int id, String name) {
        this.id = id;
        this.name = name;
        synchronized (CommandBase.class) {
            opCodeSn = nextSn;
            nextSn = (nextSn + 1) & 0xff;
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOpCodeSn() {
        return opCodeSn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return name + "{id=" + id + ", sn=" + opCodeSn + ", status=" + status + '}';
    }
}
