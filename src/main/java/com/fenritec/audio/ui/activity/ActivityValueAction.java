/*
 * Implements one single-argument Kotlin callback whose behaviour is picked by the mode fixed at
 * construction, with target cast to the type that mode expects. Mode 0 refreshes the location on a
 * find-device screen, mode 1 shows OTA status text, and every other mode turns a collection
 * element into a string. A mode paired with a target of the wrong type fails with
 * ClassCastException when invoked.
 */
package com.fenritec.audio.ui.activity;

/**
 * 单参数回调，通过 mode 区分逻辑：
 * 查找设备页刷新、OTA 状态文本、集合元素转字符串。
 */
public final class ActivityValueAction implements kotlin.jvm.functions.Function1<Object, Object> {

    public final Object target;
    public final int mode;

    public ActivityValueAction(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object p1) {
        Object element;
        switch (this.mode) {
            case 0: {
                // Both casts run before any work, so a wrong target or argument type throws here.
                FindDeviceActivity activity = (FindDeviceActivity) target;
                Float it = (Float) p1;
                activity.updateMyLocation();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // OTA 状态文本
                OtaActivity activity = (OtaActivity) target;
                String it = (String) p1;
                // A null status leaves whatever text the view already shows.
                if (it != null) {
                    activity.getBinding().tvUpdateContent.setText(it);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                element = p1;
                // The check is by identity: an element that is the target collection itself
                // becomes the marker, and any other element, including null, goes through
                // String.valueOf, so null yields "null".
                return element == (app.collections.CollectionLike) target ? "(this Collection)" : String.valueOf(element);
            }
        }
    }
}
