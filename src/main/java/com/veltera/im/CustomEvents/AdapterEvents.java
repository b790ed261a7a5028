package com.veltera.im.CustomEvents;

/**
 * Reports the item an adapter row or a dialog acted on.
 */
public interface AdapterEvents {

    void Click(Object object);
}
