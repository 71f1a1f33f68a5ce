/*
 * Reaches the ad-event listener through the bridge's owner, which holds that listener.
 */
package adscore;

public class AdEventBridge {
    public Owner owner;

    public static class Owner {
        public EventListener eventListener;
    }

    public interface EventListener {
        void handleAdEvent(AdEvent event);
    }
}
