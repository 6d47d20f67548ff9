package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.network.DeathRecapPacket;
import com.drasano.narutocraft.network.JutsuHitPacket;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.registry.ModDamageTypes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * The player's combat recap — the logic half of {@link DeathRecapPacket}/{@link JutsuHitPacket}.
 *
 * <ul>
 *   <li>when a <b>signature</b> technique <em>lands</em> on a player, the client is told which one;</li>
 *   <li>when a player <em>dies</em> shortly after a jutsu hit, the client is told the jutsu, who cast it
 *       and the damage.</li>
 * </ul>
 *
 * Casts are tracked through {@link #cast}, read back with {@link #recentCast}.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class CombatRecap {
    private CombatRecap() {}

    private record Cast(Jutsu jutsu, long at) {}
    private record Hit(Jutsu jutsu, String by, float amount, long at) {}

    /**
     * These maps are static and shared across all levels, and entries are keyed by entity UUID;
     * nothing ever removes cast or hint entries except the clear at 4096.
     */
    private static final Map<UUID, Cast> LAST_CAST = new HashMap<>();
    private static final Map<UUID, Hit> LAST_HIT = new HashMap<>();
    private static final Map<UUID, Long> LAST_HINT = new HashMap<>();

    /** Records a cast — {@code at} is the level's game time. */
    static void cast(LivingEntity caster, Jutsu jutsu) {
        // The time stored is game time from the caster's own level, so castWithin is only
        // meaningful when read in that same level.
        LAST_CAST.put(caster.m_20148_(), new Cast(jutsu, caster.m_9236_().m_46467_()));
        // Clearing the whole map also forgets recent casts, so a hit landing right after a clear
        // is not recorded.
        if (LAST_CAST.size() > 4096) LAST_CAST.clear();    // cheap safety valve against unbounded growth
    }

    /** The jutsu this caster cast, if it was within the last {@code ticks}. */
    @Nullable
    public static Jutsu castWithin(LivingEntity caster, int ticks) {
        Cast c = LAST_CAST.get(caster.m_20148_());
        // The window is inclusive: a cast at tick 1000 still counts at tick 1200 with ticks = 200,
        // but not at tick 1201.
        return c != null && caster.m_9236_().m_46467_() - c.at() <= ticks ? c.jutsu() : null;
    }

    @Nullable
    public static Jutsu recentCast(LivingEntity caster) { return castWithin(caster, 200); }

    /** A player was hurt by a jutsu — note it for the recap, and hint on signatures. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer victim)
                || event.getAmount() <= 0) return;
        if (!event.getSource().m_269533_(ModDamageTypes.IS_JUTSU)) return;
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;

        Jutsu jutsu = recentCast(attacker);
        // A hit is attributed to whatever jutsu the attacker cast most recently within 200 ticks,
        // not to the one whose damage source this is.
        if (jutsu == null) return;                 // the attacker has no recent cast to name
        long now = victim.m_9236_().m_46467_();
        // Each new hit overwrites the previous one, so the recap always names the last jutsu hit.
        LAST_HIT.put(victim.m_20148_(),
                new Hit(jutsu, attacker.m_5446_().getString(), event.getAmount(), now));
        // send the signature hint at most once every 600 ticks
        if (jutsu.tier == Jutsu.Tier.SIGNATURE && victim.f_8906_ != null) {
            Long last = LAST_HINT.get(victim.m_20148_());
            // A hint is sent at 0 or after more than 600 ticks, e.g. hinted at 1000, the next one
            // is possible from 1601.
            if (last == null || now - last > 600) {
                LAST_HINT.put(victim.m_20148_(), now);
                ModNetwork.sendToPlayer(victim, new JutsuHitPacket(jutsu.id().toString()));
            }
        }
    }

    /** A player died to a jutsu — tell them what did it. */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer victim)
                || victim.f_8906_ == null) return;
        // The hit is removed even when it is too old to report, so a later death can never pick up
        // a stale entry.
        Hit hit = LAST_HIT.remove(victim.m_20148_());
        // a hit older than 100 ticks does not name the death
        if (hit == null || victim.m_9236_().m_46467_() - hit.at() > 100) return;
        ModNetwork.sendToPlayer(victim,
                new DeathRecapPacket(hit.jutsu().id().toString(), hit.by(), hit.amount()));
    }
}
