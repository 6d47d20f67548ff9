package com.drasano.narutocraft.mixin;

import com.drasano.narutocraft.client.NinjaMusic;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.Music;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lets the mod's music (boss, battle, village) take the place of the game's situational music. */
@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    /** NinjaMusic.select() returns null when nothing applies, and the game's own choice stands. */
    @Inject(method = "m_91107_", at = @At("HEAD"), cancellable = true)
    private void narutocraft$music(CallbackInfoReturnable<Music> cir) {
        // This runs at the head of the game's own music choice. A non-null result is returned at
        // once and the game's own selection is skipped.
        Music music = NinjaMusic.select();
        if (music != null) cir.setReturnValue(music);
    }
}
