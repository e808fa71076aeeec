// Stand-in for the JieLi file-browse SDK: a path on the device's storage. The simulated earbuds keep no files, so
// nothing builds or reads one.
package com.jieli.filebrowse.bean;

public class PathData {
}
