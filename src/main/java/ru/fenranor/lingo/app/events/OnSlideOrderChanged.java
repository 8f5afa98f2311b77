/*
 * Maps an order id to an ordering string: 0 gives "RANDOM()", and every other id, negatives
 * included, gives "Slide.PRIORITY".
 */
package ru.fenranor.lingo.app.events;

public class OnSlideOrderChanged {
    public final String order;
    public final int orderId;

    public OnSlideOrderChanged(final int orderId) {
        this.orderId = orderId;
        if (orderId == 0) {
            order = "RANDOM()";
        } else {
            order = "Slide.PRIORITY";
        }
    }

}
