// Stand-in for net.minecraftforge.client.event.InputEvent (Forge 47): client input events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /** The attack (button 0), use (1) or pick-block (2) key mapping fired; cancel to skip its action. */
    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final int button;
        private boolean handSwing = true;

        public InteractionKeyMappingTriggered(int button) { this.button = button; }

        public boolean isAttack() { return button == 0; }
        public void setSwingHand(boolean value) { handSwing = value; }
        public boolean shouldSwingHand() { return handSwing; }
    }
}
