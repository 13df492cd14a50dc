/*
 * Callback pair that SwipeableBaseAdapter hands to every SwipeableItemLayout row it returns.
 */
package quanovio.swipe;

public interface Swipeable {

  void start();

  void end();
}
