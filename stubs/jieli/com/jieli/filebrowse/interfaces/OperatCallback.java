// Stand-in for the JieLi file-browse SDK: the outcome of a storage operation (success, or an error sub code).
package com.jieli.filebrowse.interfaces;

public interface OperatCallback {
    void onSuccess();

    void onError(int code);
}
