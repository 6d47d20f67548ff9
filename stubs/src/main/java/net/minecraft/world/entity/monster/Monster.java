// Stand-in for net.minecraft.world.entity.monster.Monster (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob implements Enemy {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); this.f_21364_ = 5; }

    public static AttributeSupplier.Builder m_33035_() { return Mob.m_21552_().m_22266_(Attributes.f_22281_); } // createMonsterAttributes()

    @Override protected boolean m_8028_() { return true; } // shouldDespawnInPeaceful()
    public boolean m_6935_(Player player) { return true; } // isPreventingPlayerRest(Player)

    /** Any-light monster rule: not peaceful, and the vanilla mob rule. */
    public static boolean m_219019_(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) { // checkAnyLightMonsterSpawnRules(...)
        return level.m_46791_() != Difficulty.PEACEFUL && Mob.m_217057_(type, level, reason, pos, random);
    }
    /** Monster rule: not peaceful, dark enough, and the vanilla mob rule. */
    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) { // checkMonsterSpawnRules(...)
        return level.m_46791_() != Difficulty.PEACEFUL && (reason == MobSpawnType.SPAWNER || darkEnough(level, pos, random))
                && Mob.m_217057_(type, level, reason, pos, random);
    }

    /** The game's darkness test: sky light beats a roll of 32, no block light (the overworld's limit), and the light with the sky's darkening at most a roll of 0-7. */
    private static boolean darkEnough(ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        // This stub applies the overworld's limits in every dimension and ignores thunder. The
        // game reads the limits from the dimension type and darkens the sky by 10 during a
        // thunderstorm.
        if (level.m_45517_(LightLayer.SKY, pos) > random.m_188503_(32) || level.m_45517_(LightLayer.BLOCK, pos) > 0) return false; // getBrightness, nextInt
        return level.m_46803_(pos) <= random.m_188503_(8); // getMaxLocalRawBrightness
    }
}
