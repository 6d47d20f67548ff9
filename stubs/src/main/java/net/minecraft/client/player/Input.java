// Stand-in for net.minecraft.client.player.Input (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.player;

/** The movement the player's keys ask for this tick. */
public class Input {
    public float f_108566_; // leftImpulse
    public float f_108567_; // forwardImpulse
    public boolean f_108568_; // up
    public boolean f_108569_; // down
    public boolean f_108570_; // left
    public boolean f_108571_; // right
    public boolean f_108572_; // jumping
    public boolean f_108573_; // shiftKeyDown
}
