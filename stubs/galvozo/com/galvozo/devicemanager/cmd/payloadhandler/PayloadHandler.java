// Stand-in for the galvozo device SDK: turns the payload of a response, notification or info item into a value.
// Registered by class; the comm manager makes one per payload and calls it.
package com.galvozo.devicemanager.cmd.payloadhandler;

import java.util.concurrent.Callable;

public abstract class PayloadHandler<T> implements Callable<T> {
    protected byte[] payload = new byte[0];

    public PayloadHandler<T> setPayload(byte[] payload) {
        this.payload = payload == null ? new byte[0] : payload;
        return this;
    }

    public static PayloadHandler<?> create(Class<?> handlerClass, byte[] payload) {
        try {
            return ((PayloadHandler<?>) handlerClass.getDeclaredConstructor().newInstance()).setPayload(payload);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a payload handler: " + handlerClass, e);
        }
    }
}
