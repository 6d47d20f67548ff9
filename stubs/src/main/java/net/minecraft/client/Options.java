// Stand-in for net.minecraft.client.Options (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** The client options: the vanilla key mappings the mod reads, the hidden-GUI flag and the camera type. */
public class Options {
    public final KeyMapping f_92085_ = new KeyMapping("key.forward", 87, "key.categories.movement"); // keyUp
    public final KeyMapping f_92086_ = new KeyMapping("key.left", 65, "key.categories.movement"); // keyLeft
    public final KeyMapping f_92087_ = new KeyMapping("key.back", 83, "key.categories.movement"); // keyDown
    public final KeyMapping f_92088_ = new KeyMapping("key.right", 68, "key.categories.movement"); // keyRight
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, "key.categories.movement"); // keyJump
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", 340, "key.categories.movement"); // keyShift
    public final KeyMapping f_92091_ = new KeyMapping("key.sprint", 341, "key.categories.movement"); // keySprint
    public final KeyMapping f_92093_ = new KeyMapping("key.swapOffhand", 70, "key.categories.inventory"); // keySwapOffhand
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, "key.categories.gameplay"); // keyAttack
    public final KeyMapping f_92095_ = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay"); // keyUse
    public final KeyMapping[] f_92056_ = new KeyMapping[9]; // keyHotbarSlots
    public boolean f_92062_; // hideGui
    /**
     * The camera stays first person because there is no setter, while the game cycles it with the
     * perspective key.
     */
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public Options() {
        for (int i = 0; i < 9; i++) f_92056_[i] = new KeyMapping("key.hotbar." + (i + 1), 49 + i, "key.categories.inventory");
    }

    public CameraType m_92176_() { return cameraType; } // getCameraType
}
