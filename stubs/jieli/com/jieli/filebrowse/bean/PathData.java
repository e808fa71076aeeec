// Stand-in for the JieLi file-browse SDK: a path on the device's storage (storage type and the clusters down to it).
package com.jieli.filebrowse.bean;

import java.util.ArrayList;
import java.util.List;

public class PathData {
    private int type;
    private final List<Integer> path = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Integer> getPath() {
        return path;
    }
}
