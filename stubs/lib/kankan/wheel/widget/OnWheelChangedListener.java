/*
 * Stand-in for kankan android-wheel's OnWheelChangedListener (not served by any registry):
 * told each time a wheel's current item changes.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
