package com.drasano.narutocraft.client;

import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.network.ClientChakra;
import com.drasano.narutocraft.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.phys.AABB;

/**
 * Context music controller. Boss music plays while a living, aggressive `TailedBeastEntity` is
 * within 48 blocks; otherwise battle or village music is chosen from nearby shinobi and the story arc.
 */
public final class NinjaMusic {
    private NinjaMusic() {}

    private static Music music(SoundEvent sound, boolean replace) {
        // Waits 20 to 600 ticks between tracks.
        return new Music(Holder.m_205709_(sound), 20, 600, replace);
    }

    /**
     * Returns null when music is off or nothing applies, leaving other music to play.
     */
    public static Music select() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null || !NarutoConfig.CLIENT.music.get()) return null;

        AABB near = mc.f_91074_.m_20191_().m_82400_(48);
        // A 48-block box around the player, checked for a living beast that is aggressive.
        boolean boss = !mc.f_91073_.m_6443_(TailedBeastEntity.class, near,
                e -> e.m_6084_() && e.m_5912_()).isEmpty();
        if (boss) return music(ModSounds.MUSIC_BOSS.get(), true);

        // Two or more aggressive shinobi nearby, or an active story arc, play battle music;
        // only an actual fight replaces the current track.
        boolean fight = mc.f_91073_.m_6443_(ShinobiEntity.class,
                mc.f_91074_.m_20191_().m_82400_(24),
                e -> e.m_6084_() && e.m_5912_()).size() >= 2;
        boolean story = ClientChakra.received
                && ClientChakra.DATA.getStoryArc() != null;
        if (fight || story) return music(ModSounds.MUSIC_BATTLE.get(), fight);

        // Four or more peaceful shinobi close by play village music.
        int villagers = mc.f_91073_.m_6443_(ShinobiEntity.class, near,
                e -> e.m_6084_() && !e.m_5912_()).size();
        // Village music never interrupts the current track.
        return villagers >= 4 ? music(ModSounds.MUSIC_VILLAGE.get(), false) : null;
    }
}
